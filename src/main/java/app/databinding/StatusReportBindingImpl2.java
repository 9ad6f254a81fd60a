/*
 * Maps fragment_status_report_page's list and total text into the base ListWithEmptyBinding2 and
 * keeps the root LinearLayout here. The constructor finds three slots by id, clears the root's
 * tag, registers the binding on the root and calls invalidateAll. With no variables, a binding
 * pass writes no views and only resets the single dirty flag, so the list and total keep whatever
 * the caller put in them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

/**
 * Binds fragment_status_report_page: one month's rows and the total line under them. The fragment
 * fills both from code.
 */
public class StatusReportBindingImpl2 extends ListWithEmptyBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout, slot 1 the list and slot 2 the total text.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusreportpage_recyclerview, 1);
    sViewsWithIds.put(R.id.statusreportpage_txtTotal, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public StatusReportBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are filled: the root at 0, the RecyclerView at 1 and the total TextView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StatusReportBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list and the total go to the base class in slot order, 1 then 2.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared once the view is captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the only flag, 0x1, so hasPendingBindings reports true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because there are zero local fields, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass clears the flag and touches no view.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
