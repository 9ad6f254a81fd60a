/*
 * Fills SearchMenuBinding from a nine-slot array that mapBindings builds from the static tables,
 * then keeps the layout's root LinearLayout privately as mboundView0. The layout holds a toolbar
 * include and an empty-list include. With no variables, binding state is one dirty flag under this
 * object's lock. Invalidation, pending checks and execution are forwarded to the toolbar include
 * first and the empty-list include second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

/**
 * No variables and two includes. Field names such as toolbarCommon and listLayout come from
 * SearchMenuBinding.
 */
public class DashboardSearchBindingImpl extends SearchMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits inside slot 1 and is bound into slot 3; the empty-list include
        // sits inside slot 2 and goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_common"},
            new int[] {3},
            new int[] {R.layout.toolbar_common});
        sIncludes.setIncludes(2, 
            new String[] {"row_empty_layout"},
            new int[] {4},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 come from ids; slot 7 is the Button cast first in the constructor below.
        sViewsWithIds.put(R.id.dashboard_click_lnrBase, 5);
        sViewsWithIds.put(R.id.edSearch, 6);
        sViewsWithIds.put(R.id.btnGo, 7);
        sViewsWithIds.put(R.id.recycleView_search, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DashboardSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields. The arguments follow the parent's parameter order, so slot 7
        // comes first and slot 8 last.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (app.databinding.ToolbarCommonBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding.ListEmptyLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        setContainedBinding(this.toolbarCommon);
        // Views located by tag have their tags cleared after mapping; mboundView0, slot 0, is
        // handled the same way below.
        this.rootLayout.setTag(null);
        this.listLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.emptyLayoutBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4, one place above the two local field slots, replaces the all-ones start
                // value.
                mDirtyFlags = 0x4L;
        }
        toolbarCommon.invalidateAll();
        emptyLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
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
                // Own flags are cleared before the includes run their pending bindings.
                mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarCommon);
        executeBindingsOn(emptyLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
