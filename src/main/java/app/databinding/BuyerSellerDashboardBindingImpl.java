/*
 * Maps the buyer/seller dashboard layout into six slots and passes them to the base class: slot 0
 * is the root, 1 the toolbar_common include placed directly in the root, and 2 to 5 the id-tagged
 * views. The toolbar include is registered as a contained binding, so invalidation, pending checks
 * and binding passes on this object reach it too. No variables are declared, so each pass only
 * clears this binding's flags and flushes the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

/**
 * Binds the buyer/seller dashboard. No variables; the toolbar include is the only child binding.
 */
public class BuyerSellerDashboardBindingImpl extends BuyerSellerDashboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Parent index 0 means the include is a direct child of the root, and its binding lands in
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearBuyerSellerDashboard, 2);
    sViewsWithIds.put(R.id.buyer_seller_dashboard_recyclerview, 3);
    sViewsWithIds.put(R.id.buyer_seller_dashboard_txtOfferDetail, 4);
    sViewsWithIds.put(R.id.buyer_seller_dashboard_offerRecyclerview, 5);
  }

  public BuyerSellerDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BuyerSellerDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        , (ToolbarCommonBinding) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        );
    this.rootLayout.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar defers its rebind requests to
    // this binding.
    setContainedBinding(this.toolbarCommon);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so the pass requested next rebinds both.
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
    // Even when this binding is clean, it reports pending work while the toolbar has any.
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
    // Flushes the toolbar in the same pass, after this binding's flags are cleared.
    executeBindingsOn(toolbarCommon);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
