/*
 * Builds the MangoNet registration screen's binding from its inflated root and keeps its toolbar
 * include in step. mapBindings fills a 12-slot array using the include table and the id table. The
 * private constructor casts each slot into MarketDetailBinding's fields, clears the two layouts'
 * tags and registers the toolbar as a child. invalidateAll, hasPendingBindings and executeBindings
 * each pass the call on to the toolbar, so it rebinds whenever this screen does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.utils.InstantAutoComplete;
import com.jalrelia.R;

/**
 * Binds the MangoNet registration screen: commodity, variety and market dropdowns, registration
 * number, officer fields, submit button and the list of registrations. No variables; the toolbar
 * include sits in the CoordinatorLayout at slot 1.
 */
public class ManageMangoNetBindingImpl extends MarketDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: the root, the CoordinatorLayout, the toolbar include at 2 and nine views by
    // id; setIncludes places toolbar_common inside slot 1 with its binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, new String[] {"toolbar_common"}, new int[] {2}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mangonet_spnCommodity, 3);
    sViewsWithIds.put(R.id.mangonet_spnMarket, 4);
    sViewsWithIds.put(R.id.mangonet_edtRegNo, 5);
    sViewsWithIds.put(R.id.mangonet_spnVariety, 6);
    sViewsWithIds.put(R.id.mangonet_edtOfficerMobile, 7);
    sViewsWithIds.put(R.id.mangonet_spnAgriOfficer, 8);
    sViewsWithIds.put(R.id.mangonet_edtAgriOfficerMobile, 9);
    sViewsWithIds.put(R.id.mangonet_btnSubmit, 10);
    sViewsWithIds.put(R.id.mangonet_recyclerview, 11);
  }

  public ManageMangoNetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ManageMangoNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow MarketDetailBinding's parameter order, not slot order: the submit button is
    // slot 10, the commodity dropdown slot 3 and the market dropdown slot 4. A slot whose view
    // type differs from its cast throws ClassCastException here.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (CoordinatorLayout) bindings[1]
        , (Button) bindings[10]
        , (EditText) bindings[5]
        , (InstantAutoComplete) bindings[8]
        , (EditText) bindings[7]
        , (EditText) bindings[9]
        , (RecyclerView) bindings[11]
        , (InstantAutoComplete) bindings[3]
        , (InstantAutoComplete) bindings[6]
        , (InstantAutoComplete) bindings[4]
        , (ToolbarCommonBinding) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.coordinatorLayout.setTag(null);
    // Routes the toolbar's rebind requests through this binding, so both bind in the same pass.
    setContainedBinding(this.toolbarCommon);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is bit 1, the bit above the single local field slot declared in the super call.
        mDirtyFlags = 0x2L;
    }
    toolbarCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so any id returns true and nothing is stored.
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
    executeBindingsOn(toolbarCommon);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
