/*
 * Binds a layout with two date inputs, a two-option radio group, a go button, a list and two
 * empty-state includes to TradeFormBinding's fields. mapBindings fills fourteen slots: id-mapped
 * views at 4 to 13, the tagged root and linear layout at 0 and 1, and one row_empty_layout binding
 * per tagged layout at 2 and 3. Both includes are contained bindings, so invalidateAll and
 * hasPendingBindings forward to them, and each rebind runs secondInclude and then firstInclude. No
 * variables or observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class NewsGalleryBinding2 extends TradeFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Root slot 0 holds one empty-row include, bound into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"row_empty_layout"},
            new int[] {2},
            new int[] {R.layout.row_empty_layout});
        // Slot 1 holds a second copy of the same layout, bound into slot 3. The two are separate
        // binding objects with their own state.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {3},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsgallery_linlayout, 4);
        sViewsWithIds.put(R.id.txtnewsgalleryFromdate, 5);
        sViewsWithIds.put(R.id.newsgalleryFromdate, 6);
        sViewsWithIds.put(R.id.txtnewsgalleryTodate, 7);
        sViewsWithIds.put(R.id.newsgalleryTodate, 8);
        sViewsWithIds.put(R.id.radiogrp, 9);
        sViewsWithIds.put(R.id.radiobtnCircular, 10);
        sViewsWithIds.put(R.id.radiobtnOther, 11);
        sViewsWithIds.put(R.id.btnNewsgalleryGo, 12);
        sViewsWithIds.put(R.id.newsgallery_recyclerview, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsGalleryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewsGalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2. Slots 3 and 2 are passed as two ListEmptyLayoutBinding
        // arguments and must stay in this order: both have the same type, so a swap would still
        // compile.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (app.databinding.ListEmptyLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (app.databinding.ListEmptyLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        setContainedBinding(this.firstInclude);
        this.firstLayout.setTag(null);
        // The root view is kept in a private field only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.secondInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Both includes are rebound in one pass after this binding's flag is cleared.
        executeBindingsOn(secondInclude);
        executeBindingsOn(firstInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is 1 shifted left by 2 local fields. It overwrites mDirtyFlags' all-ones
                // starting value.
                mDirtyFlags = 0x4L;
        }
        secondInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
