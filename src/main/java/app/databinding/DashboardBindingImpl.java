/*
 * Builds a dashboard binding that wraps an included toolbar inside a coordinator layout. The
 * static tables put toolbar_common at slot 2 under the coordinator at slot 1, and the clickable
 * base layout at slot 3. The outer root at slot 0 is kept privately. invalidateAll marks the
 * binding dirty, cascades to the toolbar and requests a rebind, and executeBindings clears the
 * flag and binds the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class DashboardBindingImpl extends CoordinatorToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 slots: root 0, coordinator 1, toolbar 2, base layout 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[] {"toolbar_common"}, new int[] {2}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dashboard_click_lnrBase, 3);
  }

  private final LinearLayout baseLayout;

  public DashboardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ToolbarCommonBinding) bindings[2]
        , (CoordinatorLayout) bindings[1]
        , (LinearLayout) bindings[3]
        );
    // Registers the toolbar as a child, so its rebinds run only through this binding's passes.
    setContainedBinding(toolbar);
    this.coordinatorLayout.setTag(null);
    // The root is held only in this class and is used here to clear its tag.
    this.baseLayout = (LinearLayout) bindings[0];
    this.baseLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit used; hasPendingBindings reports true until executeBindings clears
        // it.
        dirtyFlags = 0x2L;
    }
    // Cascades so the toolbar is rebound in the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Binds the toolbar inline as part of this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as set; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
