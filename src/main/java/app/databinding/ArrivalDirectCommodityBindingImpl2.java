/*
 * Turns an inflated commodity district layout into a binding. mapBindings walks the view tree into
 * an eight-slot array, and the private constructor hands those slots to the base class, attaches
 * the include and queues a first rebind. With no variables, the dirty-flag cycle only drives the
 * nested empty-row binding. invalidateAll marks both bindings dirty and schedules a pass,
 * executeBindings clears the flags and flushes the child, and hasPendingBindings reports pending
 * work while either one has any.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;
import com.jalrelia.R;

/**
 * Binds the commodity district page. The empty-row include sits in the container at slot 1.
 */
public class ArrivalDirectCommodityBindingImpl2 extends ArrivalDirectCommodityBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 the container, 2 the row_empty_layout include inside slot 1,
    // and 3 to 7 the id-tagged views below; mapBindings must get the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arraivalDirectCommodityHint, 3);
    sViewsWithIds.put(R.id.arraivalDirectCommoditySpinner, 4);
    sViewsWithIds.put(R.id.linearRs, 5);
    sViewsWithIds.put(R.id.txtArraivalTextRs, 6);
    sViewsWithIds.put(R.id.arraivalDirectCommodityRecyclerview, 7);
  }

  private final LinearLayout mboundView0;

  public ArrivalDirectCommodityBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ArrivalDirectCommodityBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (ListEmptyLayoutBinding) bindings[2]
        , (TextInputLayout) bindings[3]
        , (InstantAutoComplete) bindings[4]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (RecyclerView) bindings[7]
        );
    // Slot 0 is the root LinearLayout; the base class has no field for it, so it is kept here.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.commodityContainer.setTag(null);
    // Makes this binding the include's container, so the include hands its rebind requests up to
    // this binding.
    setContainedBinding(this.emptyLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so every pending bit collapses to the single invalidate-all bit
        // 0x2.
        mDirtyFlags = 0x2L;
    }
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Read outside this lock, because the child guards its own flags.
    if (emptyLayout.hasPendingBindings()) {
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
    // Flushes the include's pending bindings in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(emptyLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
