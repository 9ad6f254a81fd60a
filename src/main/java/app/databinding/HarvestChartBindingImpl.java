/*
 * Builds the harvest chart binding from a 12-slot mapping: the root CoordinatorLayout in slot 0, a
 * content LinearLayout in slot 1 that includes the toolbar (binding in slot 2), and nine views in
 * slots 3 to 11. The toolbar binding is registered as contained, and every invalidate, pending
 * check and rebind is forwarded to it. No variable is stored and no view of this layout is
 * updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;
import com.squareup.timessquare.CalendarPickerView;

public class HarvestChartBindingImpl extends HarvestChartBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The content layout in slot 1 includes toolbar_common, whose binding is stored in slot 2.
        includes.setIncludes(
            1,
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.harvestchart_rg, 3);
        // Ids are mapped March, April, May (slots 4, 5, 6), while the base constructor takes April
        // first, so the call below reads bindings[5] before bindings[4].
        viewsWithIds.put(R.id.harvestchart_btnmarch, 4);
        viewsWithIds.put(R.id.harvestchart_btnapril, 5);
        viewsWithIds.put(R.id.harvestchart_btnmay, 6);
        viewsWithIds.put(R.id.harvestdetail_edt_totalprod, 7);
        viewsWithIds.put(R.id.harvestdetail_edt_export, 8);
        viewsWithIds.put(R.id.harvestdetail_edt_local, 9);
        viewsWithIds.put(R.id.mgt_harvestchart_calendarview, 10);
        viewsWithIds.put(R.id.mgtharvstchart_btn_submit, 11);
    }
    /**
     * Slot-1 layout kept only here, since the base type has no field for it.
     */
    private final LinearLayout contentLayout;

    public HarvestChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 covers slots 0 to 11; the submit button in slot 11 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private HarvestChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, for the single included binding.
        super(bindingComponent, root, 1
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[3]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (CalendarPickerView) bindings[10]
            , (ToolbarCommonBinding) bindings[2]
            , (Button) bindings[11]
            );
        // The root and the content layout lose their mapping tags before the toolbar is linked as
        // contained.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(toolbarCommon);
        setRootTag(root);
        invalidateAll();
    }
    // pending-binding bits; -1 marks everything as dirty
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's pending work runs after this flag is cleared.
        executeBindingsOn(toolbarCommon);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2, the same bit the other one-include binding uses.
            this.dirtyFlags = 0x2L;
        }
        toolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the toolbar has work, even when this flag is clear.
        if (toolbarCommon.hasPendingBindings()) {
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
    // The empty switch handles no id, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }
}
