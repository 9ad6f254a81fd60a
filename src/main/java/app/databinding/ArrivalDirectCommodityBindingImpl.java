/*
 * Resolves an 8-slot view table and passes the typed views to the abstract parent, keeping the
 * root LinearLayout in a private field. Slot 0 is the root. Slot 1 is the container holding an
 * included row_empty_layout, whose own binding takes slot 2. Slots 3–7 are views found by id. The
 * only binding work is forwarding invalidation, pending checks and execution to the empty-layout
 * child, with one dirty-flag word guarded by this object's monitor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.R;

public class ArrivalDirectCommodityBindingImpl extends ArrivalDirectCommodityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size (8) must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside slot 1, the LinearLayout handed over as spinnerLayout, and its
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {2},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arraivalDirectCommodityHint, 3);
        sViewsWithIds.put(R.id.arraivalDirectCommoditySpinner, 4);
        sViewsWithIds.put(R.id.linearRs, 5);
        sViewsWithIds.put(R.id.txtArraivalTextRs, 6);
        sViewsWithIds.put(R.id.arraivalDirectCommodityRecyclerview, 7);
    }
    /**
     * The parent has no field for the root view, so it is kept here to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ArrivalDirectCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArrivalDirectCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.ListEmptyLayoutBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        setContainedBinding(this.emptyLayout);
        // Clears the tags mapBindings used to find slots 1 and 0. Views found through
        // sViewsWithIds are not handled here.
        this.spinnerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Also marks the empty-layout child dirty, so both rebind in one pass.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child is reported as pending here, even when this binding's own flag
        // is 0.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the child runs means an invalidation during the pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        // This binding writes to no view itself; it only lets the child run its pending bindings.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
