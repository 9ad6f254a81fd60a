/*
 * Locates ten views in the inflated tree, passes nine of them to the abstract parent, and holds
 * the root LinearLayout privately. It has no included layouts and no bindable values, so its
 * binding cycle is reduced to one dirty-flag word. invalidateAll sets the word and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it under this object's monitor
 * without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.R;

public class NoArrivalBindingImpl extends NoArrivalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves only the root and the ids listed
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noarrival_txtSelectDate, 1);
        sViewsWithIds.put(R.id.txtInputSpinner, 2);
        sViewsWithIds.put(R.id.noarrival_spnArrivals, 3);
        sViewsWithIds.put(R.id.noarrival_btnSubmit, 4);
        sViewsWithIds.put(R.id.linNoArrival, 5);
        sViewsWithIds.put(R.id.noarrival_relDisplayRow, 6);
        sViewsWithIds.put(R.id.row_noarrival_imgDelete, 7);
        sViewsWithIds.put(R.id.row_noarrival_txtDate, 8);
        sViewsWithIds.put(R.id.row_noarrival_txtNoarrivalReason, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NoArrivalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0 plus the nine ids in sViewsWithIds at 1–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NoArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. bindings[1], the noarrival_txtSelectDate
        // view, becomes the parent's dateInput.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // This field is named mboundView1 but filled from slot 0, the root; it is kept so the
        // root's tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; with no variables, nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
