/*
 * Builds a searchable commodity list binding from an inflated view tree and drives the rebind
 * cycle for its two included layouts, an empty-state row and an error row. The static tables place
 * both includes inside the frame at slot 1, at slots 2 and 3, and map the three id views to slots
 * 4 to 6. The root layout at slot 0 is kept privately here. invalidateAll marks this binding
 * dirty, cascades to both children and requests a rebind. executeBindings clears the flag and runs
 * each child in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class CommodityBsBindingImpl extends SearchListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 7 slots in all: root 0, frame 1, empty row 2, error row 3, and the three ids at 4 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"row_empty_layout", "row_error_layout"}, new int[] {2, 3}, new int[] {R.layout.row_empty_layout, R.layout.row_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textInputLayoutCommodityDetails, 4);
    sViewsWithIds.put(R.id.commoditybs_spnr_name, 5);
    sViewsWithIds.put(R.id.commodityoffer_bsdetail_recyclerview, 6);
  }

  private final LinearLayout rootLayout;

  public CommodityBsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CommodityBsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (ListEmptyLayoutBinding) bindings[2]
        , (ErrorLayoutBinding) bindings[3]
        , (InstantAutoComplete) bindings[5]
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[1]
        , (TextInputLayout) bindings[4]
        );
    // Both included layouts are registered as children, so their rebinds run only as part of this
    // binding's passes.
    setContainedBinding(emptyLayout);
    setContainedBinding(errorLayout);
    this.frameLayout.setTag(null);
    // The root is held only in this class; it is used here to clear its tag after mapping.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is this binding's invalidate bit; any nonzero value keeps hasPendingBindings true
        // until the next executeBindings.
        dirtyFlags = 0x4L;
    }
    // Both children are invalidated so the next pass rebinds them along with this one.
    emptyLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Either child still pending makes the whole binding pending; the empty row is checked first.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the empty row's bindings, then the error row's, within this pass.
    ViewDataBinding.executeBindingsOn(this.emptyLayout);
    ViewDataBinding.executeBindingsOn(this.errorLayout);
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
