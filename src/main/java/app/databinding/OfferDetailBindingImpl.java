/*
 * Fills five text views of an offer row from a BuyerOffer, choosing the English or Marathi names
 * by the offer's selected flag. setOffer stores the offer, sets dirty bit 0x2 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, works out which language
 * fields to read, and writes the texts. The sell and buy mode setters only store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import app.model.BuyerOffer;

/**
 * Shows one offer's grade, quantity, rate, commodity and unit, in English or Marathi according to
 * offer.selected, which the adapter sets when the language is English.
 */
public class OfferDetailBindingImpl extends OfferDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Six ids take slots 6 to 11. Slots 1 to 5 hold the bound text views, found by their tags,
        // and slot 0 is the root container, so mapBindings gets 12.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtSellPurposeLabel, 6);
        viewsWithIds.put(R.id.offertosell_txt_offertill, 7);
        viewsWithIds.put(R.id.offertosell_txtmaturityLabel, 8);
        viewsWithIds.put(R.id.offertosell_txtmaturity, 9);
        viewsWithIds.put(R.id.offertosell_txt_offertill1, 10);
        viewsWithIds.put(R.id.row_commoditydetail_offer_bs_imgarrow, 11);
    }
    /**
     * These three views receive bound text but have no public field, so only executeBindings
     * writes them: the grade, the quantity and the rate, in that order.
     */
    @NonNull
    private final android.widget.TextView txtFirstValue;
    @NonNull
    private final android.widget.TextView txtSecondValue;
    @NonNull
    private final android.widget.TextView txtThirdValue;

    public OfferDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private OfferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 1 become txtValueOne and txtValueTwo, which receive the commodity name and
        // the unit name. Slot 6 is the purpose label.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tag on every tagged view removes the markers mapBindings used, and
        // setRootTag then ties the root to this binding.
        this.container.setTag(null);
        this.txtFirstValue = (android.widget.TextView) bindings[2];
        this.txtFirstValue.setTag(null);
        this.txtSecondValue = (android.widget.TextView) bindings[3];
        this.txtSecondValue.setTag(null);
        this.txtThirdValue = (android.widget.TextView) bindings[5];
        this.txtThirdValue.setTag(null);
        this.txtValueOne.setTag(null);
        this.txtValueTwo.setTag(null);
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
            // 0x8 is the full-rebind bit. executeBindings tests it together with the offer bit 0x2
            // through the mask 0xa, so a full rebind refreshes all five texts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setSellMode(@Nullable Boolean SellMode) {
        this.sellMode = SellMode;
    }
    @Override
    public void setBuyMode(@Nullable Boolean BuyMode) {
        this.buyMode = BuyMode;
    }
    @Override
    public void setOffer(@Nullable BuyerOffer Offer) {
        // The bit is set under the lock, so a pass running at the same time either sees it or
        // leaves it for the next pass. notifyPropertyChanged(7) uses the same id that setVariable
        // maps to the offer.
        this.offer = Offer;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // This schedules a rebind rather than running one, so the views change on a later frame or
        // on an explicit executePendingBindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only one accepted. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (7 == variableId) {
            setOffer((BuyerOffer) variable);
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
        // Copies and clears the flags together under the lock, so a setOffer that arrives during
        // the pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyerOffer offer = this.offer;
        boolean offerEnglish = false;
        java.lang.String offerQuantityStr = null;
        java.lang.String offerRateStr = null;

        // The mask 0xa covers the offer bit 0x2 and the full-rebind bit 0x8. For example, after
        // setOffer the flags are 0x2, and 0x2 & 0xa = 0x2, so the offer is read.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String quantity = null;
            // A null offer leaves offerEnglish false and quantity null, so the Marathi bits are
            // chosen and every name resolves to null.
            if (offer != null) {
                offerEnglish = offer.selected;
                quantity = offer.quantityStr;
                offerRateStr = offer.rateStr;
            }
            // mark which of the paired name fields are read below
            if (offerEnglish) {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
            }
            // Concatenation appends a space and turns a null quantity into the text "null "; a
            // quantity of "25" shows as "25 ".
            offerQuantityStr = quantity + " ";
        }
        // Each name is read only if its bit was set just above. For example, offerEnglish true
        // sets 0x20, 0x80 and 0x200, so the three En fields are read and the three Mr names stay
        // null.
        java.lang.String offerUnitNameEn = (dirtyFlags & 0x80L) != 0 && offer != null ? offer.unitNameEn : null;
        java.lang.String offerUnitNameMr = (dirtyFlags & 0x40L) != 0 && offer != null ? offer.unitNameMr : null;
        java.lang.String offerGradeNameEn = (dirtyFlags & 0x200L) != 0 && offer != null ? offer.gradeNameEn : null;
        java.lang.String offerCommodityNameEn = (dirtyFlags & 0x20L) != 0 && offer != null ? offer.commodityNameEn : null;
        java.lang.String offerCommodityNameMr = (dirtyFlags & 0x10L) != 0 && offer != null ? offer.commodityNameMr : null;
        java.lang.String offerGradeNameMr = (dirtyFlags & 0x100L) != 0 && offer != null ? offer.gradeNameMr : null;

        // Uses the same mask as above, so the views are touched only when the offer changed or
        // everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            // stringValueOne is the unit, Two the commodity and Three the grade. The targets
            // cross: the grade goes to txtFirstValue, the commodity to txtValueOne and the unit to
            // txtValueTwo.
            java.lang.String stringValueOne = offerEnglish ? offerUnitNameEn : offerUnitNameMr;
            java.lang.String stringValueTwo = offerEnglish ? offerCommodityNameEn : offerCommodityNameMr;
            java.lang.String stringValueThree = offerEnglish ? offerGradeNameEn : offerGradeNameMr;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFirstValue, stringValueThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSecondValue, offerQuantityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtThirdValue, offerRateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValueOne, stringValueTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValueTwo, stringValueOne);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
