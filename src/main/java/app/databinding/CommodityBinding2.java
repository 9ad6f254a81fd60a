/*
 * Builds the binding for the layout described by AbstractCommodityBinding. mapBindings fills a
 * seventeen-slot array from the root: views with ids are placed using sViewsWithIds, and the two
 * included layouts using sIncludes. The private constructor casts each slot into the parent's
 * typed fields. The toolbar and empty-row includes are registered as contained bindings, so
 * invalidateAll, hasPendingBindings and executeBindings each forward to both. There are no
 * variables or observable fields, so this binding's own work is only setting and clearing
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class CommodityBinding2 extends AbstractCommodityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root coordinator layout, 1 the text layout, 2 and 3 the includes, and 4
        // to 16 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Root slot 0 holds the toolbar_common include, whose binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        // Slot 1 holds the row_empty_layout include, whose binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {3},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtLayout, 4);
        sViewsWithIds.put(R.id.addcommodity_spnr_cname, 5);
        sViewsWithIds.put(R.id.layoutType, 6);
        sViewsWithIds.put(R.id.radiogrp, 7);
        sViewsWithIds.put(R.id.radiobtnBuy, 8);
        sViewsWithIds.put(R.id.radiobtnSell, 9);
        sViewsWithIds.put(R.id.radiobtnBoth, 10);
        sViewsWithIds.put(R.id.btn_commodity_go, 11);
        sViewsWithIds.put(R.id.linTotal, 12);
        sViewsWithIds.put(R.id.txtBuyerTotal, 13);
        sViewsWithIds.put(R.id.viewTotal, 14);
        sViewsWithIds.put(R.id.txtSellerTotal, 15);
        sViewsWithIds.put(R.id.recycleview_commodity, 16);
    }

    public CommodityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CommodityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow AbstractCommodityBinding's parameter order, with a local field count of 2.
        // For example, slot 0 lands in coordinatorLayout and slot 1 in textLayout.
        super(bindingComponent, root, 2
            , (com.jalrelia.utils.InstantAutoComplete) bindings[5]
            , (android.widget.Button) bindings[11]
            , (app.databinding.ToolbarCommonBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (app.databinding.ListEmptyLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[14]
            );
        setContainedBinding(this.toolbar);
        // The root and the text layout were found by their binding tags; clearing those tags frees
        // them for other use.
        this.coordinatorLayout.setTag(null);
        this.textLayout.setTag(null);
        setContainedBinding(this.emptyRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(emptyRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work makes the whole binding report pending, even when its own
        // flag is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is 1 shifted left by the local field count of 2. It replaces the all-ones
                // value mDirtyFlags starts with.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so they rebind in the same pass as this one.
        toolbar.invalidateAll();
        emptyRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and ignores the value; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
