/*
 * Builds the dashboard binding from its inflated root and keeps the toolbar include in step.
 * mapBindings fills four slots: the CoordinatorLayout root, the toolbar binding, the dashboard
 * layout and the tile list. The dirty-flag methods forward to the toolbar. executeBindings only
 * clears flags and runs the toolbar's bindings, since the dashboard binds nothing itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

/**
 * Binds the arrival and price information dashboard. No variables; the toolbar include is the
 * only child binding.
 */
public class MitaNexInfoBindingImpl extends MitaNexInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root at slot 0 holds toolbar_common; its binding takes slot 1, ahead of the two views
    // found by id.
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearMitaNexInfoDashboard, 2);
    sViewsWithIds.put(R.id.mitaNexInfoRecyclerView, 3);
  }

  public MitaNexInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MitaNexInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        , (ToolbarCommonBinding) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.coordinatorLayout.setTag(null);
    // Makes the toolbar send its rebind requests through this binding so both run in the same
    // pass.
    setContainedBinding(this.toolbarCommon);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is bit 1, the bit after the one local field slot passed to super.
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
    // A pending toolbar counts as pending here, even when this screen's own flags are clear.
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
