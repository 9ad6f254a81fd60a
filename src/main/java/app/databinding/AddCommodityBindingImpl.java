/*
 * Builds the add-commodity binding from an inflated view tree and runs the rebind cycle for its
 * one included toolbar. The static tables tell mapBindings which views to collect and into which
 * array slot; the toolbar_common layout is included at slot 2 inside the container at slot 1. The
 * constructors map once, store the views through the superclass, then call invalidateAll, which
 * marks this binding dirty and requests a rebind. executeBindings later clears the flag and
 * forwards the pass to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class AddCommodityBindingImpl extends AddCommodityBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 is the number of slots mapBindings fills: root at 0, coordinator at 1, toolbar at 2, and
    // the eight ids below at 3 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"toolbar_common"}, new int[] {2}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayoutAddCommodities, 3);
    sViewsWithIds.put(R.id.linearAddCommo, 4);
    sViewsWithIds.put(R.id.addcommodity_spnr_ctype, 5);
    sViewsWithIds.put(R.id.addcommodity_spnr_cname, 6);
    sViewsWithIds.put(R.id.addcommodity_spnr_cvarity, 7);
    sViewsWithIds.put(R.id.addcommodity_btnsubmit, 8);
    sViewsWithIds.put(R.id.addcommodity_btnmanage, 9);
    sViewsWithIds.put(R.id.addcommodity_btnharvestchart, 10);
  }

  public AddCommodityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the view tree once and returns the slot array; the private constructor
    // then casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AddCommodityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (Button) bindings[10]
        , (Button) bindings[9]
        , (Button) bindings[8]
        , (InstantAutoComplete) bindings[6]
        , (InstantAutoComplete) bindings[5]
        , (InstantAutoComplete) bindings[7]
        , (ToolbarCommonBinding) bindings[2]
        , (CoordinatorLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        );
    // The root and coordinator are found through their layout tags rather than by id, and those
    // tags are cleared once mapping has used them.
    this.rootLayout.setTag(null);
    // Registers the toolbar as a child of this binding, so the toolbar's rebinds are run as part
    // of this binding's passes.
    setContainedBinding(toolbar);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the toolbar is bound even though this binding declares no
    // variable of its own.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding uses; any nonzero value keeps hasPendingBindings true
        // until executeBindings resets it to zero.
        dirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so it is not skipped when this binding executes.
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
    // A change still pending inside the toolbar counts as pending here too.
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
    // Runs the toolbar's own bindings inline within this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as set; the value passed in is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No id matches, so an observed field change never triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
