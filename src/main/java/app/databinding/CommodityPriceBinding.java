/*
 * Builds the price list binding from an inflated view tree. mapBindings fills four slots: the
 * container at 0, the toolbar include at 1, and the layout and recycler view by id at 2 and 3.
 * Apart from setup, the class only tracks a dirty flag and forwards rebinds to the toolbar,
 * because it has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

public class CommodityPriceBinding extends CommodityPriceBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the first executeBindings clears them.
     */
    private  long mDirtyFlags = -1L;
    public CommodityPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommodityPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RecyclerView comes from slot 3 and the inner LinearLayout from slot 2, matching the id
        // table.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ToolbarCommonBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.containerLayout.setTag(null);
        // Marks the toolbar binding as contained in this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes  = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar_common include sits inside the slot 0 view and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearCommodityPrice, 2);
        sViewsWithIds.put(R.id.commodityPrice_recyclerview, 3);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero flag together with requestRebind schedules the next executeBindings.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Holds no variables; every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so the result is always false.
    switch (localFieldId) {
    }
    return false;
  }
}
