/*
 * Builds the commodity binding from a 10-slot mapping in which two layouts are included: a toolbar
 * inside the root and an empty-state layout inside slot 1. Both nested bindings are registered as
 * contained, and invalidateAll, hasPendingBindings and executeBindings forward to them in
 * toolbar-then-empty order. No variable is stored and no view of this layout is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class CommodityBindingImpl extends CommodityBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The root in slot 0 includes toolbar_common, whose binding goes to slot 2.
        includes.setIncludes(
            0,
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        // The LinearLayout in slot 1 includes row_empty_layout, whose binding goes to slot 3.
        includes.setIncludes(
            1,
            new String[] {"row_empty_layout"},
            new int[] {3},
            new int[] {R.layout.row_empty_layout});
        // Plain views take slots 4 to 9, after the two include slots; for example
        // R.id.btn_commodity_detail is slot 8, read back as btnCommodityDetail.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_input_maindropdown, 4);
        viewsWithIds.put(R.id.commodity_spinner_maindropdown, 5);
        viewsWithIds.put(R.id.text_input_commodity, 6);
        viewsWithIds.put(R.id.commodity_spinner_commodity, 7);
        viewsWithIds.put(R.id.btn_commodity_detail, 8);
        viewsWithIds.put(R.id.commodity_variety_recylerview, 9);
    }

    public CommodityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 covers slots 0 to 9: the root, one parent layout, two nested bindings and six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CommodityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one for each included binding.
        super(bindingComponent, root, 2
            , (ListEmptyLayoutBinding) bindings[3]
            , (Button) bindings[8]
            , (InstantAutoComplete) bindings[7]
            , (InstantAutoComplete) bindings[5]
            , (RecyclerView) bindings[9]
            , (ToolbarCommonBinding) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            );
        // Links both nested bindings, so a rebind requested by either goes through this parent.
        setContainedBinding(emptyLayout);
        setContainedBinding(toolbarCommon);
        // The root and the slot-1 layout lose their mapping tags; setRootTag then stores this
        // binding on the root.
        this.coordinatorLayout.setTag(null);
        this.linearLayout.setTag(null);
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
        // The nested bindings run after this flag is cleared, toolbar first.
        executeBindingsOn(toolbarCommon);
        executeBindingsOn(emptyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sets bit 2; the one-include bindings use 0x2 and those without includes 0x1, so
            // the flag bit moves up one place per include.
            this.dirtyFlags = 0x4L;
        }
        toolbarCommon.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flag first, then toolbar, then empty layout; the first pending one returns true, and
        // false comes only when all three are clear.
        if (toolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every id and stores nothing.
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
