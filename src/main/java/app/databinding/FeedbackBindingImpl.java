/*
 * Binds a feedback form: a submit button, two autocomplete inputs, seven EditTexts and a
 * TextInputLayout under a RelativeLayout root. Each view is stored in the parent's fields by
 * position. No data is bound, so the only state is a dirty flag, which the constructor sets
 * through invalidateAll and executeBindings clears. Callers read and write the views directly
 * through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class FeedbackBindingImpl extends MarketFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Eleven ids take slots 1 to 11. Slot 0 is the root RelativeLayout, which gives the
        // 12-slot array passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.feedback_btnSubmit, 1);
        viewsWithIds.put(R.id.feedback_auto_nameprefix, 2);
        viewsWithIds.put(R.id.feedback_spnr_nameprefix, 3);
        viewsWithIds.put(R.id.feedback_edtName, 4);
        viewsWithIds.put(R.id.feedback_edtOrganization, 5);
        viewsWithIds.put(R.id.feedback_edtEmail, 6);
        viewsWithIds.put(R.id.feedback_edtAddress, 7);
        viewsWithIds.put(R.id.feedback_edtMobile, 8);
        viewsWithIds.put(R.id.feedback_edtLandline, 9);
        viewsWithIds.put(R.id.feedback_spnr_dprtmnt, 10);
        viewsWithIds.put(R.id.feedback_edtmessage, 11);
    }

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. The TextInputLayout (slot 2) comes
        // first, then the button (slot 1), then the EditTexts in slots 7, 6, 9, 8, 4, 5 and 11,
        // the autocompletes in slots 10 and 3, and finally the root. Changing either order without
        // the other would put a view in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[10]
            , (com.jalrelia.utils.InstantAutoComplete) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's lookup tag before setRootTag attaches this binding to the root.
        this.formLayout.setTag(null);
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
            // Sets the single bit in use. hasPendingBindings then stays true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything, since this class holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because, with a local field count of 0, there is no field id to
        // handle, so changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
