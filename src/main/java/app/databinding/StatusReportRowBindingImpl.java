/*
 * Shows a MonthlyTotal's label and data in two text views of a row layout. setRow stores the row,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, and if either the row bit or the full-rebind bit 0x2 is set, it copies row.label to the
 * title and row.data to the subtitle. A null row writes null to both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.MonthlyTotal;

public class StatusReportRowBindingImpl extends StatusReportRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No ids are mapped: all three views are found by their tags and fill a 3-slot array, with
        // the root in slot 0.
        includedLayouts = null;
        viewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rowContainer;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;

    public StatusReportRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private StatusReportRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 and no views to the parent, because this class keeps all
        // three views itself.
        super(bindingComponent, root, 0
            );
        this.rowContainer = (android.widget.LinearLayout) bindings[0];
        this.rowContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, separate from the row bit 0x1 that setRow sets.
            // executeBindings tests both through the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRow(@Nullable MonthlyTotal Row) {
        this.row = Row;
        synchronized(this) {
            // The bit is set under the lock, so a pass running at the same time either sees it or
            // leaves it for the next pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners using variable id 8, the same id that setVariable routes to setRow.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted. A non-null value that is not a MonthlyTotal fails the cast with
        // ClassCastException.
        if (8 == variableId) {
            setRow((MonthlyTotal) variable);
        } else {
            variableSet = false;
        }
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together, so bits set by a setRow during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rowData = null;
        java.lang.String rowLabel = null;
        app.model.MonthlyTotal row = this.row;

        // For example, flags of 0x1 after setRow or 0x2 after invalidateAll both pass the 0x3
        // test. Flags of 0 skip both reading and writing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (row != null) {
                rowData = row.data;
                rowLabel = row.label;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, rowData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rowLabel);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
