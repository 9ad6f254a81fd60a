/*
 * Builds the private-commodity arrival binding: mapBindings resolves the views into seven slots,
 * the constructor passes them to the base and adopts the empty-row binding as a child, and every
 * later invalidate, pending check and bind pass acts first on this binding's dirty flags and then
 * on that child, so the two rebind together. With no variables or observed fields, a bind pass
 * only clears the flags and flushes the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

/**
 * Binds fragment_frag_arrival_price_private_commodity. Views reach the super call in the base
 * constructor's parameter order.
 */
public class ArrivalDirectCommodityBindingImpl3 extends ArrivalDirectCommodityBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and slot 1 the container, whose include sits at slot 2; ids take slots 3
    // to 6. The count of 7 must match mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The included row's binding is created by mapBindings and stored in slot 2, which the
    // constructor casts to ListEmptyLayoutBinding.
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arraivalDirectCommodityHint, 3);
    sViewsWithIds.put(R.id.arraivalDirectCommoditySpinner, 4);
    sViewsWithIds.put(R.id.linearRs, 5);
    sViewsWithIds.put(R.id.arraivalDirectCommodityRecyclerview, 6);
  }

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ArrivalDirectCommodityBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ArrivalDirectCommodityBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ListEmptyLayoutBinding) bindings[2]
        , (TextInputLayout) bindings[3]
        , (RecyclerView) bindings[6]
        , (LinearLayout) bindings[1]
        , (InstantAutoComplete) bindings[4]
        , (LinearLayout) bindings[5]
        );
    // Marks the empty-row binding as contained in this one; clearing the two tags afterwards drops
    // the markers mapBindings used to find those views.
    setContainedBinding(this.emptyLayout);
    this.linearLayout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Runs the nested row's pending bindings in this same pass.
    executeBindingsOn(emptyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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
    emptyLayout.invalidateAll();
    requestRebind();
  }
}
