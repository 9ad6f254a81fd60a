/*
 * Connects one inflated layout to its binding. mapBindings walks the root view and fills an
 * eight-slot array: views with ids are placed using sViewsWithIds, and the empty-row layout
 * included inside slot 1 is placed using sIncludes. The private constructor then casts those slots
 * into the parent's fields. No variables or observable fields are bound, so a rebind only clears
 * the dirty flag and rebinds the included empty-row binding. invalidateAll, hasPendingBindings and
 * executeBindings all share mDirtyFlags under the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class ArrivalDirectBinding extends ArrivalMarketListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are layouts found by their binding tags, 2 is the included row, and
        // 3 to 7 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 contains a row_empty_layout include, whose binding is placed in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout"},
            new int[] {2},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arraivalDirectCommodityHint, 3);
        sViewsWithIds.put(R.id.arraivalDirectCommoditySpinner, 4);
        sViewsWithIds.put(R.id.linearRs, 5);
        sViewsWithIds.put(R.id.txtArraivalTextRs, 6);
        sViewsWithIds.put(R.id.arraivalDirectCommodityRecyclerview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ArrivalDirectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArrivalDirectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. The slots are listed in the parent constructor's
        // parameter order, which is why the indices do not run in sequence.
        super(bindingComponent, root, 1
            , (app.databinding.ListEmptyLayoutBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers the include as a child, so its rebinds run under this binding.
        setContainedBinding(this.emptyRowInclude);
        // Clears the tag mapBindings used to locate this view, leaving the view's tag free for
        // other code.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared inside the lock so that a concurrent invalidateAll, which sets
            // it again and requests another rebind, is not lost. The include is rebound outside
            // the lock.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyRowInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyRowInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 shifted left by the local field count of 1. It replaces the all-ones
                // starting value of mDirtyFlags, and executeBindings later resets it to 0.
                mDirtyFlags = 0x2L;
        }
        emptyRowInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and ignores the value; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
