/*
 * Builds the arrival binding by mapping the inflated tree into 8 slots, one of which holds the
 * binding of an included empty-state layout. That nested binding is registered as contained, and
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, so parent and child
 * stay in step. No variable is stored and no view of this layout is updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class ArrivalDirectMarketBindingImpl extends ArrivalDirectMarketBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // 8 matches the slot count given to mapBindings below.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 (linearLayout) includes row_empty_layout; its binding is stored in
        // slot 2 and cast to ListEmptyLayoutBinding.
        includes.setIncludes(
            1,
            new String[] {"row_empty_layout"},
            new int[] {2},
            new int[] {R.layout.row_empty_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.arrivalDirectMarketHint, 3);
        viewsWithIds.put(R.id.arrivalDirectMarketSpinner, 4);
        viewsWithIds.put(R.id.linearRs, 5);
        viewsWithIds.put(R.id.txtArraivalTextRs, 6);
        viewsWithIds.put(R.id.arrivalDirectMarketRecyclerview, 7);
    }
    private final LinearLayout rootLayout;

    public ArrivalDirectMarketBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ArrivalDirectMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the bindings with no include pass 0.
        super(bindingComponent, root, 1
            , (ListEmptyLayoutBinding) bindings[2]
            , (TextInputLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[1]
            , (InstantAutoComplete) bindings[4]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // Links the nested binding to this one, so a rebind it requests is routed through this
        // parent.
        setContainedBinding(emptyLayout);
        // Slot 1 carried a mapping tag for the include, so it is cleared like the root's.
        this.linearLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // pending-binding bits; -1 marks everything as dirty
    private long dirtyFlags = -1;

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
            this.dirtyFlags = 0;
        }
        // Runs after the flag is cleared, so the nested binding's pending work is done in the same
        // pass.
        executeBindingsOn(emptyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sets bit 1, one place above the 0x1 used by the bindings without includes.
            this.dirtyFlags = 0x2L;
        }
        // Forwarded so a full refresh of this screen also reaches the empty-state views.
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
        // Pending if either level has work: with dirtyFlags at 0 but the nested binding
        // invalidated, this still returns true.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
