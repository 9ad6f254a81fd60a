/*
 * Connects its layout to CommodityDetailBinding. Two static tables place each id-bearing view and
 * each include in a ten-slot array built by mapBindings, and the private constructor casts the
 * slots into the parent's fields. No variables or observed fields exist, so binding state is one
 * dirty flag guarded by this object's lock. Invalidation, pending checks and execution are passed
 * on to the two includes, toolbar first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class CommodityDetailBindingImpl extends CommodityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the toolbar include bound into slot 2; slot 1 holds the
        // empty-list include bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {3},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 come from ids, so the state and district input layouts take 4 and 6 and
        // their dropdowns take 5 and 7.
        sViewsWithIds.put(R.id.text_input_state, 4);
        sViewsWithIds.put(R.id.commodity_spinner_state, 5);
        sViewsWithIds.put(R.id.text_input_district, 6);
        sViewsWithIds.put(R.id.commodity_spinner_district, 7);
        sViewsWithIds.put(R.id.btn_commodity_detail, 8);
        sViewsWithIds.put(R.id.commodity_variety_recylerview, 9);
    }

    public CommodityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommodityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. The casts follow the parent's parameter order, not slot
        // order, so detailButton comes from slot 8 and coordinatorRoot from slot 0.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[7]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (app.databinding.ToolbarCommonBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (app.databinding.ListEmptyLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        setContainedBinding(this.toolbarInclude);
        // The root and slot 1 were found by tag, so their tags are cleared after mapping.
        this.coordinatorRoot.setTag(null);
        this.detailLinearLayout.setTag(null);
        setContainedBinding(this.emptyRowInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits just above the two local field slots passed to super.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        emptyRowInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyRowInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(emptyRowInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
