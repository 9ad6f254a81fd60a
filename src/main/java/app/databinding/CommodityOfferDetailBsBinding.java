/*
 * Shows one offer's buyer or seller contact details. setModel stores a BuyerOffer and marks it
 * dirty, requestRebind schedules a pass, and executeBindings copies the model's eleven bs fields
 * into the eleven EditTexts. Slot 0 is the CoordinatorLayout root, slot 1 the toolbar_common
 * include placed in it, and slots 2 to 12 the fields. setModel, invalidateAll and executeBindings
 * share one dirty-flag word under this object's lock, and the toolbar include is flushed at the
 * end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrelia.R;

import app.model.BuyerOffer;

/**
 * Binds the buyer/seller contact details of one offer. The model variable fills the eleven
 * read-only fields; the toolbar include is the only child binding.
 */
public class CommodityOfferDetailBsBinding extends BaseEditFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots: the root, the toolbar include and eleven fields; mapBindings gets the same
    // count.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offerdetailbs_edtName, 2);
    sViewsWithIds.put(R.id.offerdetailbs_edtOrganization, 3);
    sViewsWithIds.put(R.id.offerdetailbs_edtAddress, 4);
    sViewsWithIds.put(R.id.offerdetailbs_edtEmail, 5);
    sViewsWithIds.put(R.id.offerdetailbs_edtMobile, 6);
    sViewsWithIds.put(R.id.offerdetailbs_edtCountry, 7);
    sViewsWithIds.put(R.id.offerdetailbs_edtPhone, 8);
    sViewsWithIds.put(R.id.offerdetailbs_edtState, 9);
    sViewsWithIds.put(R.id.offerdetailbs_edtDistrict, 10);
    sViewsWithIds.put(R.id.offerdetailbs_edtTaluka, 11);
    sViewsWithIds.put(R.id.offerdetailbs_edtVillage, 12);
  }

  public CommodityOfferDetailBsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CommodityOfferDetailBsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar binding is passed before the root even though the root is slot 0, so the order
    // follows the base constructor rather than the slots.
    super(bindingComponent, root, 1
        , (ToolbarCommonBinding) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
        , (EditText) bindings[10]
        , (EditText) bindings[11]
        , (EditText) bindings[12]
        );
    this.coordinatorLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, above the model's 0x2; assigning it drops a pending 0x2,
        // which the next pass covers anyway because it tests both bits.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setModel(BuyerOffer model) {
    this.mModel = model;
    synchronized(this) {
        // ORed rather than assigned, so a pending invalidate-all bit survives.
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No BR ids are declared; the model is set through setModel.
    boolean variableSet = true;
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
    // Takes and clears the flags in one locked step, so a setModel during the pass sets its bit
    // again and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local, so all eleven fields come from the same model even if setModel runs
    // meanwhile.
    BuyerOffer model = mModel;
    // Bit 0x2 is the model, 0x4 the invalidate-all bit.
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: after only setModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the fields
        // rebind; flags of 0 skip straight to the toolbar.
        String name = null;
        String organization = null;
        String address = null;
        String email = null;
        String mobileNo = null;
        String country = null;
        String phoneNo = null;
        String state = null;
        String district = null;
        String taluka = null;
        String village = null;
        // With a null model every value stays null, so each field is given null text.
        if (model != null) {
            name = model.bsName;
            organization = model.bsOrganization;
            address = model.bsAddress;
            email = model.bsEmail;
            mobileNo = model.bsMobileNo;
            country = model.bsCountry;
            phoneNo = model.bsPhoneNo;
            state = model.bsState;
            district = model.bsDistrict;
            taluka = model.bsTaluka;
            village = model.bsVillage;
        }
        TextViewBindingAdapter.setText(this.editFirst, name);
        TextViewBindingAdapter.setText(this.editSecond, organization);
        TextViewBindingAdapter.setText(this.editThird, address);
        TextViewBindingAdapter.setText(this.editFourth, email);
        TextViewBindingAdapter.setText(this.editFifth, mobileNo);
        TextViewBindingAdapter.setText(this.editSixth, country);
        TextViewBindingAdapter.setText(this.editSeventh, phoneNo);
        TextViewBindingAdapter.setText(this.editEighth, state);
        TextViewBindingAdapter.setText(this.editNinth, district);
        TextViewBindingAdapter.setText(this.editTenth, taluka);
        TextViewBindingAdapter.setText(this.editEleventh, village);
    }
    // Runs whether or not the model bits were set, so the toolbar is flushed on every pass.
    executeBindingsOn(toolbar);
  }

  /**
   * All bits are set at construction; the constructor's invalidateAll then replaces this with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
