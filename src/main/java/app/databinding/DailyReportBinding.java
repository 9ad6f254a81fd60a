/*
 * Concrete binding for the daily report form, whose only dynamic part is an included empty-list
 * row. A static block maps fifteen view ids to slots 3 to 17 of an 18-slot array and places the
 * included row_empty_layout at slot 2, inside the second relative layout. The constructor casts
 * those slots into the parent's fields. invalidateAll, hasPendingBindings and executeBindings each
 * consult or forward to emptyRow as well as this object's own flag.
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
import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class DailyReportBinding extends AbstractArrivalFormBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This field has no initializer; the constructor sets it to -1 after super returns, and
     * invalidateAll then replaces that with 2.
     */
    private long mDirtyFlags;
    private final RelativeLayout secondRelativeLayout;
    private final RelativeLayout topRelativeLayout;

    public DailyReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DailyReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. The nested empty-row binding comes from slot 2, and the
        // three rate labels come from slots 16, 17 and 15 in that argument order.
        super(bindingComponent, root, 1, (Button) bindings[10], (LinearLayout) bindings[14], (RecyclerView) bindings[13], (InstantAutoComplete) bindings[9], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7], (LinearLayout) bindings[11], (ListEmptyLayoutBinding) bindings[2], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[15], (RelativeLayout) bindings[12], (LinearLayout) bindings[3], (TextInputLayout) bindings[4], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.topRelativeLayout = (RelativeLayout) bindings[0];
        this.topRelativeLayout.setTag(null);
        this.secondRelativeLayout = (RelativeLayout) bindings[1];
        this.secondRelativeLayout.setTag(null);
        // Makes this binding the container of emptyRow, so the child's rebind requests go through
        // this object.
        setContainedBinding(this.emptyRow);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includes = new IncludedLayouts(18);
        sIncludes = includes;
        // Index 1 is the secondRelativeLayout slot, which hosts the include; the child binding
        // lands in slot 2.
        includes.setIncludes(1, new String[]{"row_empty_layout"}, new int[]{2}, new int[]{R.layout.row_empty_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topview, 3);
        sViewsWithIds.put(R.id.txt_input_from_date, 4);
        sViewsWithIds.put(R.id.dailyreport_txtFromDate, 5);
        sViewsWithIds.put(R.id.txt_input_to_date, 6);
        sViewsWithIds.put(R.id.dailyreport_txtToDate, 7);
        sViewsWithIds.put(R.id.txtInputSpinner, 8);
        sViewsWithIds.put(R.id.dailyreport_spnCommodityName, 9);
        sViewsWithIds.put(R.id.dailyreport_btnSubmit, 10);
        sViewsWithIds.put(R.id.linCommodityWise, 11);
        sViewsWithIds.put(R.id.secondview, 12);
        sViewsWithIds.put(R.id.dailyreport_recyclerview, 13);
        sViewsWithIds.put(R.id.dailyreport_lnrPriceFixRow, 14);
        sViewsWithIds.put(R.id.row_dailyarrival_txtlrate, 15);
        sViewsWithIds.put(R.id.row_dailyarrival_txtRrate, 16);
        sViewsWithIds.put(R.id.row_dailyarrival_txtavgrate, 17);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Only the included row can have pending work, so executing bindings here comes down to
        // flushing it.
        ViewDataBinding.executeBindingsOn(this.emptyRow);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the own dirty flag; the child is invalidated separately so that both rebind
            // together.
            this.mDirtyFlags = 2;
        }
        this.emptyRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyRow.hasPendingBindings()) {
            return true;
        }
        return false;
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
