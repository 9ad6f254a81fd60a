/*
 * Resolves the sell-offer form's views from the inflated tree, hands them to the abstract parent,
 * and drives the nested toolbar binding. A 13-slot table is built once per class: slot 0 is the
 * root coordinator layout, slot 1 the included toolbar, and slots 2–12 views found by id.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the toolbar. One
 * dirty-flag word, guarded by this object's monitor, records whether this binding's own pass is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.R;

public class AddOfferToSellBindingImpl extends AddOfferToSellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must equal the slot count (13) that mapBindings receives in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar_common layout included inside the root at slot 0 gets its own child binding,
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        // Maps each view id to its slot. A view whose id is missing here is never captured, so it
        // cannot be handed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutAddOfferToSell, 2);
        sViewsWithIds.put(R.id.activity_addcommodity, 3);
        sViewsWithIds.put(R.id.addoffertosell_spnr_commodity, 4);
        sViewsWithIds.put(R.id.addoffertosell_spnr_variety, 5);
        sViewsWithIds.put(R.id.addoffertosell_edt_unit, 6);
        sViewsWithIds.put(R.id.addoffertosell_edt_qty, 7);
        sViewsWithIds.put(R.id.addoffertosell_txtinput_rate, 8);
        sViewsWithIds.put(R.id.addoffertosell_edt_rate, 9);
        sViewsWithIds.put(R.id.addoffertosell_txtinput_offer, 10);
        sViewsWithIds.put(R.id.addoffertosell_edt_offertill, 11);
        sViewsWithIds.put(R.id.addoffertosell_btn_add, 12);
    }

    public AddOfferToSellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddOfferToSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count given to the base class. Each cast must line
        // up with the slot numbers above; for example, slot 3 (activity_addcommodity) becomes
        // rootLayout and slot 2 becomes offerLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[4]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (app.databinding.ToolbarCommonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Links the toolbar as a contained binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        // Clears the root's binding tag now that mapping has read it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // This call runs last, so every field above is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a nonzero flag, so hasPendingBindings
                // reports true until executeBindings resets it to 0.
                mDirtyFlags = 0x10L;
        }
        // Also marks the toolbar dirty, so it redraws in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
    }
    @Override
    public void setViewState(int ViewState) {
        this.mViewState = ViewState;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs. An invalidateAll arriving
            // mid-pass therefore sets them again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now rather than in a separate pass.
        executeBindingsOn(toolbar);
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
    // No observable fields are watched, so a change notification always returns false and never
    // triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
