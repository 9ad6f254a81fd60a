/*
 * Builds the empty-state binding from a three-slot mapping: root in slot 0, icon in slot 1, text
 * in slot 2. Parent bindings include it, register it as contained and call its invalidateAll,
 * hasPendingBindings and executeBindings in step with their own. No variable is stored;
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class ListEmptyLayoutBindingImpl extends ListEmptyLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Null because this layout includes nothing.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 1);
        viewsWithIds.put(R.id.empty_tv, 2);
    }

    public ListEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ListEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; slot 2 goes to emptyText and slot 1 to icon, the reverse of their
        // parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // layout tag kept on the root so the binding can be found again
        this.root.setTag("layout/list_empty_layout_0");
        // Stores this binding on the root after the layout tag above is set.
        setRootTag(root);
        // dirtyFlags is already -1 from its initializer; invalidateAll replaces it with 0x1 and
        // schedules a rebind, as it does again whenever a parent calls it.
        invalidateAll();
    }
    // pending-binding bits; -1 marks everything as dirty
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch handles no id, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own flag is checked, because this binding holds no nested binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
