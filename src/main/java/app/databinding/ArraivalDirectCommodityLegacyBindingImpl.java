/*
 * Binds the commodity layout's views into ListScreenBinding: mapBindings fills an eight-slot array
 * from the inflated tree, the private constructor passes the cast slots to ListScreenBinding's
 * constructor, and the included row_empty_layout binding becomes a child. With no variables or
 * observable fields, a pass only clears the dirty flags and runs the child's bindings.
 * invalidateAll resets the flags to 0x2 and invalidates the child before it schedules a rebind.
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

public class ArraivalDirectCommodityLegacyBindingImpl extends ListScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 0 is the root, slot 1 hosts the row_empty_layout include, and slot 2 receives that
    // include's binding.
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    // Views without binding tags are found by id and placed in slots 3 to 7, all below the count
    // of 8 given to mapBindings.
    sViewsWithIds.put(R.id.arraivalDirectCommodityHint, 3);
    sViewsWithIds.put(R.id.arraivalDirectCommoditySpinner, 4);
    sViewsWithIds.put(R.id.linearRs, 5);
    sViewsWithIds.put(R.id.txtArraivalTextRs, 6);
    sViewsWithIds.put(R.id.arraivalDirectCommodityRecyclerview, 7);
  }

  /**
   * The root view from slot 0, used only so its tag can be cleared.
   */
  private final LinearLayout emptyContainer;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ArraivalDirectCommodityLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ArraivalDirectCommodityLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments go to ListScreenBinding in that class's parameter order, so the slot numbers
    // are not sequential; a cast has to match both the slot and the parameter position.
    super(bindingComponent, root, 1
        , (ListEmptyLayoutBinding) bindings[2]
        , (TextInputLayout) bindings[3]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[1]
        , (InstantAutoComplete) bindings[4]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    // Registers the included binding so its rebinds are scheduled through this one.
    setContainedBinding(this.emptyLayout);
    // Clears the binding tag that mapBindings used to locate this view.
    this.containerLayout.setTag(null);
    this.emptyContainer = (LinearLayout) bindings[0];
    this.emptyContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The child's bindings run in the same pass, after the flags are cleared.
    executeBindingsOn(emptyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work left in the child is reported as pending here.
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
    // The child is invalidated before this binding requests its own rebind.
    emptyLayout.invalidateAll();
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
