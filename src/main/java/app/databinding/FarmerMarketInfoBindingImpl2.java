/*
 * Binds a list screen that includes a common toolbar and an empty-state row. It fills the parent's
 * recycler, container and empty-state fields and keeps the toolbar binding and a FrameLayout for
 * itself. The outer binding drives both included bindings: invalidateAll, hasPendingBindings and
 * executeBindings each forward to them, so a rebind of this screen also rebinds the toolbar and
 * the empty row. Its own dirty flag has no data behind it and only records that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class FarmerMarketInfoBindingImpl2 extends ListWithEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Includes are keyed by the slot of the view that holds them. The toolbar layout fills
        // slot 2 under slot 0, and the empty-row layout fills slot 3 under slot 1. The size 5
        // matches the array passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        includedLayouts.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {3},
            new int[] {R.layout.row_empty_layout});
        viewsWithIds = new SparseIntArray();
        // Only the recycler needs an id lookup; slots 0 to 3 are found through tags or includes.
        viewsWithIds.put(R.id.farmermarketinfodetail_recyclerview, 4);
    }
    @NonNull
    private final app.databinding.ToolbarCommonBinding toolbarCommon;
    @NonNull
    private final android.widget.FrameLayout emptyLayout2;

    public FarmerMarketInfoBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private FarmerMarketInfoBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the recycler (slot 4), the root LinearLayout (slot 0) and the empty-row binding
        // (slot 3) to the parent. The toolbar binding and the FrameLayout in slot 1 are kept in
        // this class's own fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (app.databinding.ListEmptyLayoutBinding) bindings[3]
            );
        this.containerLayout.setTag(null);
        this.toolbarCommon = (app.databinding.ToolbarCommonBinding) bindings[2];
        // Linking the included binding makes its rebind requests go through this outer binding.
        // The same is done for the empty row a few lines down.
        setContainedBinding(toolbarCommon);
        this.emptyLayout2 = (android.widget.FrameLayout) bindings[1];
        this.emptyLayout2.setTag(null);
        setContainedBinding(emptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An included binding with work waiting also counts as pending, even when this binding's
        // own flag is clear.
        if (toolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks this binding dirty, then invalidates both included bindings, so the single
            // requested pass refreshes all three.
            dirtyFlags = 0x2L;
        }
        toolbarCommon.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pass at once, inside this one, toolbar
        // first and then the empty row.
        ViewDataBinding.executeBindingsOn(toolbarCommon);
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
