/*
 * Connects its layout to ArrivalMarketBinding. The static tables tell mapBindings which array slot
 * each view or include lands in, and the private constructor casts those slots into the parent's
 * fields. The layout has no variables, so binding work is only a dirty flag kept under this
 * object's lock. Invalidation, pending checks and execution are passed on to the single included
 * empty-list binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class ArrivalMarketBindingImpl extends ArrivalMarketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the empty-row layout included inside the view at slot 1 is bound
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {2},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 7, so slot 4 becomes marketSpinner and slot 6, from
        // txtArraivalTextRs, becomes txtArrivalTextRs.
        sViewsWithIds.put(R.id.arrivalDirectMarketHint, 3);
        sViewsWithIds.put(R.id.arrivalDirectMarketSpinner, 4);
        sViewsWithIds.put(R.id.linearRs, 5);
        sViewsWithIds.put(R.id.txtArraivalTextRs, 6);
        sViewsWithIds.put(R.id.arrivalDirectMarketRecyclerview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ArrivalMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArrivalMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; slot 0 is the root LinearLayout, kept below as
        // mboundView0.
        super(bindingComponent, root, 1
            , (app.databinding.ListEmptyLayoutBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        setContainedBinding(this.emptyRowInclude);
        // Slots 0 and 1 are located by tag rather than by id, so their tags are cleared once
        // mapped.
        this.marketSpinnerContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, one place above the single local field slot. This replaces
                // the all-ones start value, which the field initializer writes after super returns
                // and before this call.
                mDirtyFlags = 0x2L;
        }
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
        executeBindingsOn(emptyRowInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
