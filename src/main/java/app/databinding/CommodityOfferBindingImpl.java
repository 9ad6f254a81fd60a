/*
 * Fills FrameListBaseBinding from a 6-slot view table. Slot 0 is the root RelativeLayout, slot 1
 * the FrameLayout holding two included layouts, slots 2 and 3 their child bindings, and slots 4
 * and 5 a RecyclerView and an ImageView found by id. It binds no data itself. Invalidation,
 * pending checks and execution are forwarded to both child bindings, and one dirty-flag word
 * guarded by this object's monitor tracks its own pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.R;

public class CommodityOfferBindingImpl extends FrameListBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes live inside slot 1. The three arrays are parallel, so row_empty_layout
        // goes to slot 2 and row_error_layout to slot 3; reordering one array without the others
        // would swap the bindings.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout", "row_error_layout"},
            new int[] {2, 3},
            new int[] {R.layout.row_empty_layout, R.layout.row_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commodityoffer_recyclerview, 4);
        sViewsWithIds.put(R.id.commodityoffer_fbtn_add, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommodityOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommodityOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable field count. bindings[3] is passed second, so the
        // row_error_layout binding becomes the parent's includedLayout.
        super(bindingComponent, root, 2
            , (app.databinding.ListEmptyLayoutBinding) bindings[2]
            , (app.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        setContainedBinding(this.emptyLayout);
        // Links both children as contained bindings, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.includedLayout);
        // frameLayout is the slot-1 container; its tag is cleared once mapping has used it, as the
        // root's is below.
        this.frameLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        emptyLayout.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order and the method returns at the first with pending work.
        // Any one of the three sources is enough to report true.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared under the lock before the children run, so an invalidation
            // during the pass survives for the next one.
            mDirtyFlags = 0;
        }
        // Both children run their pending bindings in this same pass, empty layout first.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(includedLayout);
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
    // No observable fields are tracked, so change notifications never trigger a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
