/*
 * Builds the profile binding from an inflated view tree. A static table maps each view id to a
 * slot number, the public constructor has the base walk the tree into a 30-slot array, and the
 * private constructor casts each slot into the matching field of ApmcProfileBinding2. No variable
 * is stored and no view is updated: the pending flag is the only binding state, invalidateAll sets
 * it and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class ApmcProfileBindingImpl2 extends ApmcProfileBinding2  {

    /**
     * Null because no included layout is mapped here.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is left for the root, and each id below gets its own index from 1 to 29, which
        // the private constructor reads back; for example R.id.apmcprofile_btnGo goes to slot 5,
        // and bindings[5] becomes btnGo.
        viewsWithIds = new SparseIntArray();
        // The id is spelled destrict; its slot 1 is passed last, as textInputDistrict.
        viewsWithIds.put(R.id.text_input_destrict, 1);
        viewsWithIds.put(R.id.apmcprofile_spinnerDistrict, 2);
        viewsWithIds.put(R.id.text_input_apmc, 3);
        viewsWithIds.put(R.id.apmcprofile_spinnerAPMC, 4);
        viewsWithIds.put(R.id.apmcprofile_btnGo, 5);
        viewsWithIds.put(R.id.linApmcProfile, 6);
        viewsWithIds.put(R.id.apmcprofile_linrowLayout, 7);
        viewsWithIds.put(R.id.linearFragApmcProfile, 8);
        viewsWithIds.put(R.id.apmcprofile_txtGeneralInfo, 9);
        viewsWithIds.put(R.id.apmcprofile_lnrGeneralInfo, 10);
        viewsWithIds.put(R.id.apmcprofile_txtInstallation, 11);
        viewsWithIds.put(R.id.apmcprofile_txtAddress, 12);
        viewsWithIds.put(R.id.apmcprofile_txtPincode, 13);
        viewsWithIds.put(R.id.apmcprofile_txtStdcode, 14);
        viewsWithIds.put(R.id.apmcprofile_txtPhone, 15);
        viewsWithIds.put(R.id.apmcprofile_txtFaxno, 16);
        viewsWithIds.put(R.id.apmcprofile_txtSpeakerName, 17);
        viewsWithIds.put(R.id.apmcprofile_txtSpeakerMobileNo, 18);
        viewsWithIds.put(R.id.apmcprofile_txtAdministrator, 19);
        viewsWithIds.put(R.id.apmcprofile_txtAdministratorMobileNo, 20);
        viewsWithIds.put(R.id.apmcprofile_txtSecratory, 21);
        viewsWithIds.put(R.id.apmcprofile_txtSecratoryMobileNo, 22);
        viewsWithIds.put(R.id.apmcprofile_txtMarketInfo, 23);
        viewsWithIds.put(R.id.apmcprofile_txtImportantCommodities, 24);
        viewsWithIds.put(R.id.apmcprofile_txtAnnualIncomeExpense, 25);
        viewsWithIds.put(R.id.apmcprofile_txtAnnualArrvialPrices, 26);
        viewsWithIds.put(R.id.apmcprofile_txtMarketFacilities, 27);
        viewsWithIds.put(R.id.apmcprofile_txtMarketYardWarehouses, 28);
        viewsWithIds.put(R.id.apmcprofile_txtLicense, 29);
    }
    /**
     * Root view from slot 0, kept only here because the base type has no field for it.
     */
    private final LinearLayout rootLayout;

    public ApmcProfileBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 30 is one more than the highest slot in viewsWithIds (29), so the array holds the root
        // at 0 plus every mapped view; a new id given slot 30 would not fit unless this count
        // grows with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }
    private ApmcProfileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count; each cast below must match the view type at
        // that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (InstantAutoComplete) bindings[4]
            , (InstantAutoComplete) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried during mapping; setRootTag then stores this binding on
        // the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run right after the super call, so dirtyFlags is -1
        // here; invalidateAll replaces it with 0x1 and schedules a rebind.
        invalidateAll();
    }
    // pending-binding bits; -1 marks everything as dirty
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false until the next
            // invalidateAll; no view is touched.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this single bit is enough to mark a full
            // rebind.
            this.dirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings and invalidateAll use for their
            // writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every variable id and keeps nothing, so setting a variable never triggers a rebind.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing to observe; the empty switch matches no id
    // and every change is reported as unhandled.
    switch (localFieldId) {
    }
    return false;
  }
}
