/*
 * Binds one sell offer to a row of text views and shows or hides two of them based on flags. The
 * setters for active, showDetails and offer store the value, set a dirty bit, notify the property
 * and request a rebind. setVariable routes ids 3, 5 and 7 to those setters. executeBindings then
 * takes and clears the dirty bits, reads the offer's fields and chooses the En or Mr variants by
 * offer.selected. It writes the texts when the offer is dirty and sets the visibility of
 * validityText and statusText when active or showDetails is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.SellOffer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalrelia.R;

public class OfferToSellBinding extends OfferToSellBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all bits set. The constructor's invalidateAll replaces this with 0x10.
     */
    private  long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatTextView priceText;
    @NonNull
    private final TextView quantityText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView validityText;
    public OfferToSellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, but only slots 9 to 12 appear in sViewsWithIds. The root and slots 1 to
        // 8 are therefore located by mapBindings through their view tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OfferToSellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // Every tag-located view has its tag cleared after mapping. This includes titleText and
        // statusText, which the base class owns.
        this.containerLayout.setTag(null);
        this.priceText = (AppCompatTextView) bindings[1];
        this.priceText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.locationText = (TextView) bindings[6];
        this.locationText.setTag(null);
        this.validityText = (TextView) bindings[7];
        this.validityText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes  = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commodity_offertosell_imgedt, 9);
        sViewsWithIds.put(R.id.commodity_offertosell_imgdel, 10);
        sViewsWithIds.put(R.id.offertosell_txtmaturity, 11);
        sViewsWithIds.put(R.id.offertosell_txt_offertill, 12);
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
            // 0x10 is in both masks, 0x12 and 0x15. The next pass therefore rewrites every text
            // and the visibility.
            mDirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
    }
    @Override
    public void setActive(@Nullable Boolean active) {
        this.active = active;
        synchronized(this) {
            // Bit 0x1 is only in the visibility mask 0x15, so changing active never rewrites the
            // texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable maps to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(@Nullable Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized(this) {
            // Bit 0x4 is also only in mask 0x15, so showDetails affects visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOffer(@Nullable SellOffer offer) {
        this.offer = offer;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x12: a new offer rewrites the texts but leaves visibility
            // as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast. A null value
            // passes through to the setter.
            setActive((Boolean) variable);
        } else if (5 == variableId) {
            setShowDetails((Boolean) variable);
        } else if (7 == variableId) {
            setOffer((SellOffer) variable);
        } else {
            // Ids other than 3, 5 and 7 are reported as not set.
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
        // Copying and clearing the flags under the lock means a setter that runs later in this
        // method marks its bit for the next pass. Without this, the change would be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so every step of this pass works from the same values.
        Boolean activeValue = active;
        SellOffer offerValue = offer;
        Boolean showDetailsValue = showDetails;
        // dirty bits: 0x1 active, 0x2 offer, 0x4 showDetails, 0x10 invalidate all
        long activeDirty = dirtyFlags & 0x15L;
        boolean activeUnboxed;
        if (activeDirty != 0L) {
            // Null active counts as false. Bit 0x400 or 0x200 records the result, and 0x200
            // (active false) later decides whether showDetails is consulted.
            activeUnboxed = ViewDataBinding.safeUnbox(activeValue);
            if (activeDirty != 0L) {
                if (activeUnboxed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            activeUnboxed = false;
        }
        long offerDirty = dirtyFlags & 0x12L;
        boolean offerUsePrimary;
        String offerValidity;
        String offerTitle;
        String offerLocation;
        String dateWithSpace;
        if (offerDirty != 0L) {
            String offerDate;
            if (offerValue != null) {
                // The field-to-view mapping goes by the code, not the names: quantity feeds the
                // date text, weightInGrams the validity text, rate the title and registrationNo
                // the location.
                offerUsePrimary = offerValue.selected;
                offerDate = offerValue.quantity;
                offerValidity = offerValue.weightInGrams;
                offerTitle = offerValue.rate;
                offerLocation = offerValue.registrationNo;
            } else {
                // With no offer, every text is null and selected counts as false. The lookups
                // below then also yield null because offerValue is null.
                offerDate = null;
                offerValidity = null;
                offerTitle = null;
                offerLocation = null;
                offerUsePrimary = false;
            }
            if (offerDirty != 0L) {
                if (offerUsePrimary) {
                    // selected picks one set of lookups. True enables the En fields for name,
                    // price and quantity (0x40, 0x100, 0x4000); false enables the Mr fields (0x20,
                    // 0x80, 0x2000).
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x2000L;
                }
            }
            // String concatenation turns a null quantity, including the no-offer case, into the
            // text "null " rather than an empty string.
            dateWithSpace = offerDate + " ";
        } else {
            dateWithSpace = null;
            offerValidity = null;
            offerTitle = null;
            offerLocation = null;
            offerUsePrimary = false;
        }
        // Each lookup reads its field only when its bit was set above, so at most one field from
        // each En/Mr pair is read.
        String pricePrimary = (dirtyFlags & 0x100L) != 0L && offerValue != null ? offerValue.gradeNameEn : null;
        String price = (dirtyFlags & 0x80L) != 0L && offerValue != null ? offerValue.gradeNameMr : null;
        long showDetailsDirty = 0x200L & dirtyFlags;
        int visibility;
        // showDetails is only read when active was evaluated as false (bit 0x200). For example,
        // active false with showDetails null unboxes to false and gives GONE, while showDetails
        // true gives VISIBLE.
        if (showDetailsDirty != 0L) {
            boolean showDetailsUnboxed = ViewDataBinding.safeUnbox(showDetailsValue);
            if (showDetailsDirty != 0L) {
                dirtyFlags |= showDetailsUnboxed ? 0x1000L : 0x800L;
            }
            if (!showDetailsUnboxed) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            visibility = View.VISIBLE;
        }
        String quantityPrimary = (dirtyFlags & 0x4000L) != 0L && offerValue != null ? offerValue.unitNameEn : null;
        String namePrimary = (dirtyFlags & 0x40L) != 0L && offerValue != null ? offerValue.commodityNameEn : null;
        String nameSecondary = (dirtyFlags & 0x20L) != 0L && offerValue != null ? offerValue.commodityNameMr : null;
        String quantity = (dirtyFlags & 0x2000L) != 0L && offerValue != null ? offerValue.unitNameMr : null;
        long offerTextDirty = dirtyFlags & 0x12L;
        String name;
        if (offerTextDirty != 0L) {
            // price and quantity start as the Mr values and are replaced by the En values when
            // selected is true.
            name = offerUsePrimary ? namePrimary : nameSecondary;
            if (offerUsePrimary) {
                price = pricePrimary;
            }
            if (offerUsePrimary) {
                quantity = quantityPrimary;
            }
        } else {
            // These nulls never reach a view, because the text writes below are skipped when the
            // offer is not dirty.
            name = null;
            quantity = null;
            price = null;
        }
        long visibilityDirty = dirtyFlags & 0x15L;
        if (visibilityDirty != 0L) {
            // Active overrides showDetails. Active true hides both views; active false shows them
            // only when showDetails is true. For example, active true with showDetails true still
            // gives GONE.
            if (activeUnboxed) {
                visibility = View.GONE;
            }
        } else {
            visibility = View.VISIBLE;
        }
        if (offerTextDirty != 0L) {
            // The data binding setText adapter leaves a view alone when its current text already
            // matches.
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            TextViewBindingAdapter.setText(this.dateText, dateWithSpace);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.locationText, offerLocation);
            TextViewBindingAdapter.setText(this.validityText, offerValidity);
            TextViewBindingAdapter.setText(this.titleText, offerTitle);
        }
        if (visibilityDirty != 0L) {
            // Only these two views follow the visibility; the other texts keep whatever visibility
            // they already have.
            this.validityText.setVisibility(visibility);
            this.statusText.setVisibility(visibility);
        }
    }
}
