/*
 * Wires the daily report layout's views into the base binding's fields and keeps one child
 * binding, toolbarRow, in step with it. The static tables tell mapBindings where each view and the
 * include land in an 11-slot array. The private constructor hands those slots to the base class,
 * clears the layouts' tags and registers the child. invalidateAll marks everything dirty and
 * schedules a pass. executeBindings then clears the flags and runs the child's bindings, as this
 * layout binds no data of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrelia.R;

/**
 * Binds the daily report: a date field and submit button over the rate header row and the list.
 * The empty-row include sits in the layout at slot 1.
 */
public class DailyReportBindingImpl extends BaseDailyReportBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for the 11 slots mapBindings fills; setIncludes says the view at slot 1 holds the
    // row_empty_layout include, whose binding goes in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    // Ids for views that carry no binding expression, so mapBindings finds them by id; each slot
    // number here must match the cast that reads it in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dailyreport_txtFromDate, 3);
    sViewsWithIds.put(R.id.dailyreport_btnSubmit, 4);
    sViewsWithIds.put(R.id.linCommodityWise, 5);
    sViewsWithIds.put(R.id.dailyreport_lnrPriceFixRow, 6);
    sViewsWithIds.put(R.id.row_dailyarrival_txtlrate, 7);
    sViewsWithIds.put(R.id.row_dailyarrival_txtRrate, 8);
    sViewsWithIds.put(R.id.row_dailyarrival_txtavgrate, 9);
    sViewsWithIds.put(R.id.dailyreport_recyclerview, 10);
  }

  private final RelativeLayout mboundView0;

  private final RelativeLayout mboundView1;

  public DailyReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DailyReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's parameter order, not slot order: the submit button is slot
    // 4 and the date field slot 3, so a swapped index throws ClassCastException here.
    super(bindingComponent, root, 1
        , (Button) bindings[4]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[10]
        , (TextInputEditText) bindings[3]
        , (LinearLayout) bindings[5]
        , (ListEmptyLayoutBinding) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbarRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbarRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarRow.hasPendingBindings()) {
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
    executeBindingsOn(toolbarRow);
  }

  /**
   * Field initializers run right after super returns, so this all-ones value is in place before
   * the constructor's invalidateAll replaces it with 0x2L.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
