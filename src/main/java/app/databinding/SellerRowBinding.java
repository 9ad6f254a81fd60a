/*
 * Binds a fourteen-slot list row to ItemDetailBinding's fields: thirteen labels and values found
 * by id at slots 1 to 13, and the root linear layout at slot 0. The slots are cast in the parent
 * constructor's parameter order. With no includes, variables or observable fields, the binding
 * only tracks a dirty flag. invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class SellerRowBinding extends ItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to the array slot that mapBindings fills with that view. These
        // slot numbers are what the constructor's casts read, so changing one means changing the
        // matching cast.
        sViewsWithIds.put(R.id.row_txt_sellerName, 1);
        sViewsWithIds.put(R.id.row_txt_Type, 2);
        sViewsWithIds.put(R.id.lblName, 3);
        sViewsWithIds.put(R.id.row_txt_itemType, 4);
        sViewsWithIds.put(R.id.row_txt_buyersellername, 5);
        sViewsWithIds.put(R.id.row_txt_mobile, 6);
        sViewsWithIds.put(R.id.row_txt_Qty, 7);
        sViewsWithIds.put(R.id.row_arrivalpriceinfo_list_txtlblvariety, 8);
        sViewsWithIds.put(R.id.row_txt_variery, 9);
        sViewsWithIds.put(R.id.row_arrivalpriceinfo_list_txtlblhrate, 10);
        sViewsWithIds.put(R.id.row_txt_rateperunit, 11);
        sViewsWithIds.put(R.id.row_arrivalpriceinfo_list_txtlbtmodal, 12);
        sViewsWithIds.put(R.id.row__txt_offerDate, 13);
    }

    public SellerRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SellerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1 and 2 are cast to AppCompatTextView and the rest to TextView. If the inflated
        // view is not of that class, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so only the flag is reset.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is 1 shifted left by 0, since no local fields are tracked. It replaces
                // mDirtyFlags' all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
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
