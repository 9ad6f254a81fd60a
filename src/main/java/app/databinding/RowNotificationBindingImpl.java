/*
 * Writes a PageItem's title and description into two private TextViews of a notification row.
 * setItem, or setVariable with property id 8, stores the item, raises bit 0x1 in a dirty-flag word
 * and requests a rebind; invalidateAll raises 0x2. executeBindings takes and clears that word
 * under this object's monitor. When either bit was set, it reads the item's fields and pushes them
 * to the views. All three views are found through layout tags, since no id table is used.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.PageItem;

public class RowNotificationBindingImpl extends RowNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the root and both TextViews must carry binding tags, which is how
        // mapBindings fills all three slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView txtRowNotification;
    @NonNull
    private final android.widget.TextView txtRowNotificationDate;

    public RowNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: root at 0, title view at 1, description view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each captured view's tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);
        this.txtRowNotification = (android.widget.TextView) bindings[1];
        this.txtRowNotification.setTag(null);
        this.txtRowNotificationDate = (android.widget.TextView) bindings[2];
        this.txtRowNotificationDate.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass writes the texts even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable PageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 8 is the property id of the item variable
        notifyPropertyChanged(8);
        // Schedules the pass that copies title and description into the views.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves this binding unchanged and returns false.
        if (8 == variableId) {
            setItem((PageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear happens under the lock. A setItem that lands after this point sets
            // its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        java.lang.String itemTitle = null;
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // concurrently.
        app.model.PageItem item = mItem;

        // The mask 0x3 covers both 0x1 from setItem and 0x2 from invalidateAll. For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no item, both strings stay null and both TextViews are given null text, so
                // an earlier row's text is not left behind.
                if (item != null) {
                    // read item.description
                    itemDescription = item.description;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The second view, txtRowNotificationDate, receives item.description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRowNotification, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRowNotificationDate, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
