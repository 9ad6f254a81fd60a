/*
 * Creates the concrete binding for the commodity screen: mapBindings walks the inflated tree into
 * an eight-slot array, the private constructor casts each slot into a base-class field, and the
 * included row_empty_layout binding is registered as a child. There are no variables or observable
 * fields, so executeBindings only clears the dirty flags and runs the child's pending bindings.
 * invalidateAll and hasPendingBindings both consult that child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class ArraivalDirectCommodityBindingImpl extends ArraivalDirectCommodityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The view in slot 1 hosts the row_empty_layout include, whose binding is stored in slot 2.
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    // Views in slots 3 to 7 carry no binding tag and are located by these ids; any new slot must
    // stay below the count of 8 passed to mapBindings.
    sViewsWithIds.put(R.id.arraivalDirectCommodityHint, 3);
    sViewsWithIds.put(R.id.arraivalDirectCommoditySpinner, 4);
    sViewsWithIds.put(R.id.linearRs, 5);
    sViewsWithIds.put(R.id.txtArraivalTextRs, 6);
    sViewsWithIds.put(R.id.arraivalDirectCommodityRecyclerview, 7);
  }

  /**
   * The root view from slot 0; it is used here only to clear its tag and is not exposed through
   * the base class.
   */
  private final LinearLayout emptyContainer;

  private long mDirtyFlags = -1L;

  public ArraivalDirectCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ArraivalDirectCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The argument order follows the base constructor, not the slot order; for example, the
    // recycler comes from slot 7 but is the third view argument. The local field count of 1 is
    // passed through to ViewDataBinding.
    super(bindingComponent, root, 1
        , (ListEmptyLayoutBinding) bindings[2]
        , (TextInputLayout) bindings[3]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[1]
        , (InstantAutoComplete) bindings[4]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    // Makes the empty-layout binding a child so its rebinds are scheduled through this binding.
    setContainedBinding(this.emptyLayout);
    // Clears the binding tag that mapBindings used to find this view.
    this.commodityContainer.setTag(null);
    this.emptyContainer = (LinearLayout) bindings[0];
    this.emptyContainer.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests the first pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    executeBindingsOn(emptyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the child also counts as pending here.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated before the rebind is requested, so one pass refreshes both.
    emptyLayout.invalidateAll();
    requestRebind();
  }
}
