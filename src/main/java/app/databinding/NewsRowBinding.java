/*
 * Builds a news row binding from an inflated row. mapBindings fills six slots: the row container
 * at 0 and five text views by id at 1 to 5. There are no includes, variables or observable fields,
 * so invalidateAll and executeBindings only set and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class NewsRowBinding extends NewsRowBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the first executeBindings.
     */
    private  long mDirtyFlags = -1L;
    public NewsRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table: newsText is slot 1, newText slot 2, typeText slot 3,
        // publishDateText slot 4 and lastDateText slot 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tag mapping read from the row's root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // This row includes no other layout.
        sIncludes  = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_txt_news, 1);
        sViewsWithIds.put(R.id.row_txt_NEW, 2);
        sViewsWithIds.put(R.id.row_txt_Type, 3);
        sViewsWithIds.put(R.id.row_txt_publishDate, 4);
        sViewsWithIds.put(R.id.row_txt_lastDate, 5);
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
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 marks pending work; there is no child binding to invalidate.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is reported as set.
        boolean variableSet = true;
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
        synchronized(this) {
            // With nothing to evaluate, the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
