/*
 * Binds a registration form layout to SellerFormBinding's fields. mapBindings fills twenty-three
 * slots: the toolbar include's binding goes to slot 1, inside the tagged root at slot 0. The
 * form's radio buttons, edit texts, autocomplete fields, terms checkbox, text and submit button
 * are found by id at 2 to 22. The toolbar binding is held in the private mboundView0 rather than a
 * parent field, and invalidateAll, hasPendingBindings and executeBindings forward to it. The form
 * itself has no variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class SignUpBinding extends SellerFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots: the root at 0, the toolbar at 1, and the ids at 2 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The toolbar_common include sits in the root view at slot 0, and its binding goes to slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutSignUp, 2);
        sViewsWithIds.put(R.id.signup_radioGroup, 3);
        sViewsWithIds.put(R.id.signup_radioBuyer, 4);
        sViewsWithIds.put(R.id.signup_radioSeller, 5);
        sViewsWithIds.put(R.id.signup_edtName, 6);
        sViewsWithIds.put(R.id.signup_edtOrg, 7);
        sViewsWithIds.put(R.id.signup_edtadd1, 8);
        sViewsWithIds.put(R.id.signup_edtadd2, 9);
        sViewsWithIds.put(R.id.signup_edtphone, 10);
        sViewsWithIds.put(R.id.signup_edtPanNo, 11);
        sViewsWithIds.put(R.id.signup_edtAadharNo, 12);
        sViewsWithIds.put(R.id.signup_edtEmail, 13);
        sViewsWithIds.put(R.id.signup_edtUserNam, 14);
        sViewsWithIds.put(R.id.signup_spinCountry, 15);
        sViewsWithIds.put(R.id.signup_spinState, 16);
        sViewsWithIds.put(R.id.signup_spinDistrict, 17);
        sViewsWithIds.put(R.id.signup_spinTaluka, 18);
        sViewsWithIds.put(R.id.signup_spinVillage, 19);
        sViewsWithIds.put(R.id.signup_txtTermsCondition, 20);
        sViewsWithIds.put(R.id.signup_chkTermsCondition, 21);
        sViewsWithIds.put(R.id.signup_btnSubmit, 22);
    }
    // views
    @NonNull
    private final app.databinding.ToolbarCommonBinding mboundView0;

    public SignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 even though an include exists, so the dirty flag uses bit 0.
        // The edit text slots follow parameter position, not slot number; for example, slot 12 is
        // passed before slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[15]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[17]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[16]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[18]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag mapBindings used to locate this layout.
        this.footerLayout.setTag(null);
        // The include's binding is not a parent field, so it is kept here and registered as a
        // child binding.
        this.mboundView0 = (app.databinding.ToolbarCommonBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Rebinds the toolbar after clearing this binding's own flag.
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is 1 shifted left by the local field count of 0. It replaces mDirtyFlags'
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so it rebinds alongside the form.
        mboundView0.invalidateAll();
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
        // There are no observable fields, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
