/*
 * Writes a Farmer's group name, farmer name and commodities into three text views. After the
 * constructor maps four slots, it calls invalidateAll so one pass is pending. setItem, or
 * setVariable with id 8, stores the Farmer, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and rewrites all three texts when bit
 * 0x1 or 0x2 is set. The Farmer's fields are not observed, so edits to them show only after
 * setItem or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Farmer;

/**
 * Shows a Farmer in a row: group name, farmer name and commodities.
 */
public class RowFarmerMarketInfoDetailBindingImpl extends RowFarmerMarketInfoDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table. The three texts are slots 1 to 3 by binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RowFarmerMarketInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root LinearLayout at 0 and the three tagged texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowFarmerMarketInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is captured, so the layout's binding markers do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass writes all three texts; with no Farmer set, each
        // gets null.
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
    public void setItem(@Nullable Farmer Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2, giving 0x3, which a single pass covers.
            mDirtyFlags |= 0x1L;
        }
        // 8 is the id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing. A value with id 8 that is not a Farmer throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setItem((Farmer) variable);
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
            // Clearing inside the same lock means a setItem arriving mid-pass raises bits for the
            // next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemGroupName = null;
        java.lang.String itemFarmerName = null;
        java.lang.String itemCommodities = null;
        // The field is read once, so the three texts all come from one Farmer.
        Farmer item = mItem;

        // 0x3 covers the item bit (0x1) and invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemGroupName = item.groupName;
                    itemFarmerName = item.farmerName;
                    itemCommodities = item.commodities;
                }
        }
        // For flags of 0x2 after invalidateAll, 0x2 & 0x3 = 2, so all three views are rewritten;
        // flags of 0 rewrite nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFarmerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCommodities);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
