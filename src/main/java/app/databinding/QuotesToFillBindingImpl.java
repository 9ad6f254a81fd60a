/*
 * Builds the quote entry form's binding by finding its 22 views in one tree walk and handing them
 * to the parent in parameter order. No data is bound: the constructor's invalidateAll sets a
 * single dirty bit and executeBindings only clears it. Any behavior of the form therefore lives in
 * code that uses the public view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class QuotesToFillBindingImpl extends QuotesToFillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Ids take slots 1 to 21 in form order, from the MSP button down to submit. Slot 0 is the
        // root LinearLayout, hence 22 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.quotestofill_btnMsp, 1);
        viewsWithIds.put(R.id.quotestofill_btnMarketPrice, 2);
        viewsWithIds.put(R.id.quotestofill_txtSelectDate, 3);
        viewsWithIds.put(R.id.quotestofill_spnAgriculturalName, 4);
        viewsWithIds.put(R.id.quotestofill_spnAgriculturalBrand, 5);
        viewsWithIds.put(R.id.quotestofill_spnDimensions, 6);
        viewsWithIds.put(R.id.quotestofill_linFaq, 7);
        viewsWithIds.put(R.id.quotestofill_spnFaq, 8);
        viewsWithIds.put(R.id.quotestofill_tilMinimumRate, 9);
        viewsWithIds.put(R.id.quotestofill_edtMinimumRate, 10);
        viewsWithIds.put(R.id.quotestofill_tilMinimumRateOfIncome, 11);
        viewsWithIds.put(R.id.quotestofill_edtMinimumRateOfIncome, 12);
        viewsWithIds.put(R.id.quotestofill_tilHighRate, 13);
        viewsWithIds.put(R.id.quotestofill_edtHighRate, 14);
        viewsWithIds.put(R.id.quotestofill_tilHighRateofIncome, 15);
        viewsWithIds.put(R.id.quotestofill_edtHighRateofIncome, 16);
        viewsWithIds.put(R.id.quotestofill_tilGeneralRate, 17);
        viewsWithIds.put(R.id.quotestofill_edtGeneralRate, 18);
        viewsWithIds.put(R.id.quotestofill_tilGeneralRateofIncome, 19);
        viewsWithIds.put(R.id.quotestofill_edtGeneralRateofIncome, 20);
        viewsWithIds.put(R.id.quotestofill_btnSubmit, 21);
    }

    public QuotesToFillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 must equal the highest slot plus one. Adding a view needs a new id entry, a larger
        // count and a new cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }
    private QuotesToFillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. Market price (slot
        // 2) comes before MSP (slot 1). The EditTexts run 18, 20, 14, 16, 10, 12 (general, high,
        // minimum) and their layouts 17, 19, 13, 15, 9, 11. The pickers are 5, 4, 6, 8, and the
        // date in slot 3 comes last. For example, edtGeneralRate gets slot 18, the id
        // quotestofill_edtGeneralRate.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[5]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[4]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[6]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Only the root had a lookup tag to clear; every other view was found by id.
        this.container.setTag(null);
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
            // This is the form's only dirty bit, and hasPendingBindings stays true from here until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing, since this class has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so no observed change can reach a case here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
