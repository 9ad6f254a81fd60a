/*
 * Builds the offer details binding from its inflated root and keeps two includes, the toolbar and
 * the empty-state row, in step with it. mapBindings fills a 12-slot array from the include and id
 * tables. The private constructor passes every slot in order to OffersBinding, clears the two
 * layouts' tags and registers both includes as children. Each dirty-flag method checks or forwards
 * to the toolbar first and then the empty row, and executeBindings clears this binding's flags
 * before running both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;
import com.jalrelia.R;

/**
 * Binds the offer details screen. No variables; the toolbar and empty-row includes are its child
 * bindings.
 */
public class OffersBindingImpl extends OffersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 holds toolbar_common, bound into slot 2, and slot 1 holds row_empty_layout, bound
    // into slot 3; slots 4 to 11 come from the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {2}, new int[] {R.layout.toolbar_common});
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {3}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offerdetail_txtinput_commodity, 4);
    sViewsWithIds.put(R.id.offerdetail_spnr_commodity, 5);
    sViewsWithIds.put(R.id.offerdetail_edt_fromdate, 6);
    sViewsWithIds.put(R.id.offerdetail_edt_todate, 7);
    sViewsWithIds.put(R.id.offerdetail_btn_submit, 8);
    sViewsWithIds.put(R.id.offerdetail_lnr_total, 9);
    sViewsWithIds.put(R.id.offerdetail_txt_total, 10);
    sViewsWithIds.put(R.id.offerdetail_recyclerview, 11);
  }

  public OffersBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private OffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the slots run in order, 0 to 11, matching the base class's parameters; the 2 is the
    // local field count.
    super(bindingComponent, root, 2
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ToolbarCommonBinding) bindings[2]
        , (ListEmptyLayoutBinding) bindings[3]
        , (TextInputLayout) bindings[4]
        , (InstantAutoComplete) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (Button) bindings[8]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (RecyclerView) bindings[11]
        );
    this.rootLayout.setTag(null);
    this.filterLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.emptyLayoutBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is bit 2, the bit above the two local field slots passed to super.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    emptyLayoutBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    // Reached only when the toolbar has no pending work; if either child is pending, the screen is
    // pending.
    if (emptyLayoutBinding.hasPendingBindings()) {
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
    // Toolbar first, then the empty row, the same order invalidateAll and hasPendingBindings use.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(emptyLayoutBinding);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
