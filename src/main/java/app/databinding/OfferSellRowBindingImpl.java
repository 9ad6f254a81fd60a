/*
 * Binds one sell-offer row to a BuyerOffer. The constructor maps 12 slots: nine views go to the
 * superclass and three value texts are kept here. It clears the tags on the six texts it writes,
 * then marks everything dirty. setOfferSell, or setVariable with id 7, stores the offer, sets bit
 * 0x2 and requests a rebind. executeBindings reads the offer's selected flag and uses it to choose
 * between the En and Mr variants of the unit, commodity and grade names. It writes those names,
 * the quantity and the rate into five texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.BuyerOffer;

public class OfferSellRowBindingImpl extends OfferSellRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // This row includes no other layout, so no include table is needed.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtSellPurposeLabel, 6);
    sViewsWithIds.put(R.id.offertosell_txt_offertill, 7);
    sViewsWithIds.put(R.id.offertosell_txtmaturityLabel, 8);
    sViewsWithIds.put(R.id.offertosell_txtmaturity, 9);
    sViewsWithIds.put(R.id.offertosell_txt_offertill1, 10);
    sViewsWithIds.put(R.id.row_commoditydetail_offer_bs_imgarrow, 11);
  }

  private final TextView offerTillValueText;

  private final TextView maturityValueText;

  private final TextView purposeValueText;

  public OfferSellRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 12 slots: the root at 0, the six texts written by executeBindings at 1 to 5, and the six id
    // views at 6 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private OfferSellRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (ImageView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    this.rootLayout.setTag(null);
    // These three value texts are held only in this class; executeBindings writes grade, quantity
    // and rate into them.
    this.offerTillValueText = (TextView) bindings[2];
    this.offerTillValueText.setTag(null);
    this.maturityValueText = (TextView) bindings[3];
    this.maturityValueText.setTag(null);
    this.purposeValueText = (TextView) bindings[5];
    this.purposeValueText.setTag(null);
    this.detailText.setTag(null);
    this.extraText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 stands for a full rebind; it is one of the two bits in the 0xa mask that
        // executeBindings checks.
        dirtyFlags = 0x8L;
    }
    requestRebind();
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
  public void setSelected(Boolean Selected) {
    // Only stored. No dirty bit is set and executeBindings never reads it, so the row's texts do
    // not depend on it.
    this.selected = Selected;
  }
  @Override
  public void setChecked(Boolean Checked) {
    // Only stored, with no dirty bit and no rebind; executeBindings never reads it.
    this.checked = Checked;
  }
  @Override
  public void setOfferSell(BuyerOffer OfferSell) {
    this.offerSell = OfferSell;
    synchronized(this) {
        // ORs in 0x2 rather than assigning, so a pending full rebind (0x8) is kept. After
        // construction and one set, the flags are 0xa.
        dirtyFlags |= 0x2L;
    }
    // Property id 7 is the same id setVariable routes to this setter.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 7 is handled; for any other id it returns false and nothing is stored.
    if (7 == variableId) {
      setOfferSell((BuyerOffer) variable);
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
    long dirtyFlags;
    // Copying and zeroing under the lock means a set that arrives during the pass schedules a
    // fresh rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BuyerOffer offerSell = this.offerSell;
    // Stays false when the offer is null, so the Mr branch is chosen in that case.
    boolean offerSellSelected = false;
    // 0x2: offerSell changed, 0x8: invalidateAll
    long offerSellDirty = dirtyFlags & 0xaL;
    String rateStr;
    String quantityStrplus;

    if (offerSellDirty != 0) {
        String quantityStr;
        if (offerSell != null) {
            offerSellSelected = offerSell.selected;
            quantityStr = offerSell.quantityStr;
            rateStr = offerSell.rateStr;
        }
        else {
            quantityStr = null;
            rateStr = null;
        }
        // Each branch adds three local bits that gate which name fields are read below. Selected
        // true adds 0x20, 0x80 and 0x200, which is 0x2a0 in total. Selected false adds 0x10, 0x40
        // and 0x100, which is 0x150. These bits change only the local copy, never the field.
        if (offerSellDirty != 0) {
            if (offerSellSelected) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
            }
        }
        quantityStrplus = quantityStr + " ";
    }
    else {
        quantityStrplus = null;
        rateStr = null;
    }

    // Each name is read only when its gate bit was added above and the offer is not null.
    // Otherwise it stays null. For example, with selected true, only commodityNameEn, gradeNameEn
    // and unitNameEn are read.
    String commodityNameEn = (dirtyFlags & 0x80L) != 0 && offerSell != null ? offerSell.commodityNameEn : null;
    String commodityNameMr = (dirtyFlags & 0x40L) != 0 && offerSell != null ? offerSell.commodityNameMr : null;
    String gradeNameEn = (dirtyFlags & 0x200L) != 0 && offerSell != null ? offerSell.gradeNameEn : null;
    String unitNameEn = (dirtyFlags & 0x20L) != 0 && offerSell != null ? offerSell.unitNameEn : null;
    String unitNameMr = (dirtyFlags & 0x10L) != 0 && offerSell != null ? offerSell.unitNameMr : null;
    String gradeNameMr = (dirtyFlags & 0x100L) != 0 && offerSell != null ? offerSell.gradeNameMr : null;

    // Uses the same 0xa mask as before, so the texts are written only when the offer changed or a
    // full rebind was requested.
    long bindDirty = dirtyFlags & 0xaL;
    String unitName;
    String commodityName;
    String gradeName;
    if (bindDirty != 0) {
        // The unchosen variant was never read and is null, so each ternary picks the one name that
        // was fetched.
        unitName = offerSellSelected ? unitNameEn : unitNameMr;
        commodityName = offerSellSelected ? commodityNameEn : commodityNameMr;
        gradeName = offerSellSelected ? gradeNameEn : gradeNameMr;
    }
    else {
        unitName = null;
        commodityName = null;
        gradeName = null;
    }
    if (bindDirty != 0) {
        // The grade goes to the offer-till value text, and the unit and commodity names go to the
        // detail and extra texts.
        TextViewBindingAdapter.setText(this.offerTillValueText, gradeName);
        TextViewBindingAdapter.setText(this.maturityValueText, quantityStrplus);
        TextViewBindingAdapter.setText(this.purposeValueText, rateStr);
        TextViewBindingAdapter.setText(this.detailText, unitName);
        TextViewBindingAdapter.setText(this.extraText, commodityName);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
