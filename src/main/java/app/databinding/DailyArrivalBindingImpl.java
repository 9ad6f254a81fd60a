/*
 * Fills CoordinatorBaseBinding from a 13-slot view table and drives two included child bindings.
 * Slot 0 is the root coordinator layout, holding an included toolbar in slot 2. Slot 1 is a
 * RelativeLayout holding an included empty-content layout in slot 3. Slots 4–12 are views found by
 * id, among them a date field, a button, a RecyclerView and three TextViews. It binds no data of
 * its own: invalidateAll, hasPendingBindings and executeBindings forward to both children, toolbar
 * first, while a dirty-flag word guarded by this object's monitor tracks its own pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.R;

public class DailyArrivalBindingImpl extends CoordinatorBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size (13) must match the count passed to mapBindings below. Each include names its
        // container's slot and the slot its binding fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        // This second include sits in slot 1 rather than the root, so the empty-content binding
        // lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {3},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDailyArrival, 4);
        sViewsWithIds.put(R.id.dailyarrival_txtFromDate, 5);
        sViewsWithIds.put(R.id.dailyarrival_btnSubmit, 6);
        sViewsWithIds.put(R.id.linDailyArrival, 7);
        sViewsWithIds.put(R.id.dailyarrival_recyclerview, 8);
        sViewsWithIds.put(R.id.dailyreport_lnrPriceFixRow, 9);
        sViewsWithIds.put(R.id.row_dailyarrival_txtlrate, 10);
        sViewsWithIds.put(R.id.row_dailyarrival_txtRrate, 11);
        sViewsWithIds.put(R.id.row_dailyarrival_txtavgrate, 12);
    }
    /**
     * The slot-1 container has no parent field, so it is held here only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public DailyArrivalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DailyArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable field count. The three TextViews are passed from slots 11,
        // 12 and 10, not in slot order, so each cast must match the parent's parameter position
        // rather than the sequence in sViewsWithIds.
        super(bindingComponent, root, 2
            , (app.databinding.ToolbarCommonBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (app.databinding.ListEmptyLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Each child is linked as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbar);
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both children are linked before invalidateAll below marks them dirty.
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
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
        // Pending work in either child makes this binding report pending, checked toolbar first.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Own flags are cleared under the lock before the children run, so an invalidation during
        // the pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children execute in the same order they were invalidated: toolbar, then empty layout.
        executeBindingsOn(toolbar);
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
    // No observable fields are tracked, so change notifications never cause a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
