/*
 * Builds the concrete binding for the layout: mapBindings fills a three-slot array from the
 * inflated view tree, the private constructor casts each slot into a base-class field, and the
 * included toolbar binding is wired in as a child. The layout has no variables or observable
 * fields, so a binding pass only clears the dirty flags and then runs the toolbar's pending
 * bindings; invalidateAll and hasPendingBindings also reach into that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

public class ApmcProfileBindingImpl extends ApmcProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds the toolbar_common include, and that include's binding lands in slot
    // 1 of the three slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    // The recycler has no binding tag, so it is found by id and placed in slot 2.
    sViewsWithIds.put(R.id.apmcprofile_detail_recyclerview, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2, so a
   * pass is pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ApmcProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ApmcProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarCommonBinding) bindings[1]
        , (CoordinatorLayout) bindings[0]
        );
    // Parents the toolbar binding to this one so its rebinds are scheduled through this binding.
    setContainedBinding(this.toolbarInclude);
    this.rootCoordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Once the flags are cleared, running the child's pending bindings is the only work in the
    // pass.
    executeBindingsOn(toolbarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here too.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated first so the rebind requested next refreshes both.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
