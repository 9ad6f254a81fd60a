/*
 * Binds one CommodityDetail into a rate row: the English commodity name, the English grade name
 * and the MSP value. The constructor maps four slots by id, hands the root and three texts to the
 * base class, then calls invalidateAll so one pass is pending. setItem, or setVariable with id 8,
 * stores the item and sets dirty bit 0x1. executeBindings clears the flags under the lock and
 * writes the three texts when bit 0x1 or 0x2 is set. The item's fields are not observed, so only a
 * new setItem or invalidateAll refreshes them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.CommodityDetail;

import com.jalrelia.R;

/**
 * Shows one MSP rate: commodity, grade and the minimum support price. The adapter rewrites the
 * commodity and grade texts in the chosen language after the binding pass.
 */
public class RowMspRateBinding extends BaseRateRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the commodity, grade and rate texts take slots 1 to 3 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_msprate_txtCommodity, 1);
        sViewsWithIds.put(R.id.row_msprate_txtGrade, 2);
        sViewsWithIds.put(R.id.row_msprate_txtMsp, 3);
    }
    public RowMspRateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, are filled: the root plus the three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMspRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order, not slot order: 0, then 2, 1 and
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is the slot 0 view the base class stored; clearing its tag drops the binding
        // marker from the row's root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags become 0x2, so the first pass writes all three texts, with null values if no item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 belongs to item, so 0x2 is invalidate-all.
                mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable CommodityDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so flags of 0x3 still take a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false with nothing changed. Id 8 with a value that is not a
        // CommodityDetail throws ClassCastException.
        if (8 == variableId) {
            setItem((CommodityDetail) variable);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step, so a setItem during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemCommodityNameEn = null;
        java.lang.String itemCommodityGradeNameEn = null;
        java.lang.String itemMsp = null;
        CommodityDetail item = mItem;

        // 0x3 covers the item bit (0x1) and invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three locals null, and each text is then set to null.
                if (item != null) {
                    itemCommodityNameEn = item.commodityNameEn;
                    itemCommodityGradeNameEn = item.commodityGradeNameEn;
                    itemMsp = item.msp;
                }
        }
        // The commodity name goes to nameText, the grade name to rateText and the MSP to unitText.
        // For example, flags 0x1 & 0x3 = 1 triggers all three writes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemCommodityNameEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, itemCommodityGradeNameEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, itemMsp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
