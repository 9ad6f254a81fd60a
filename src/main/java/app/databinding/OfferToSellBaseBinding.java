/*
 * Declares the data a sell-offer row is bound to, namely three Boolean flags and a SellOffer,
 * along with the row's container, two images and four text views. The subclass supplies the views
 * through the constructor and implements the four abstract setters. Those setters decide which
 * values lead to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.SellOffer;

public abstract class OfferToSellBaseBinding extends ViewDataBinding {
    /**
     * Boxed Booleans may be null; the subclass unboxes them with safeUnbox, which turns null into
     * false.
     */
    protected Boolean showDetails;
    protected Boolean active;
    protected Boolean highlighted;
    protected SellOffer offer;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView offerTillText;
    @NonNull
    public final TextView maturityText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    protected OfferToSellBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView deleteImage, ImageView editImage, LinearLayout containerLayout,
        TextView offerTillText, TextView maturityText, TextView titleText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.containerLayout = containerLayout;
        this.offerTillText = offerTillText;
        this.maturityText = maturityText;
        this.titleText = titleText;
        this.statusText = statusText;
    }
    /**
     * Each setter accepts null. The subclass decides whether a call marks anything dirty.
     */
    public abstract void setHighlighted(@Nullable Boolean highlighted);
    public abstract void setActive(@Nullable Boolean active);
    public abstract void setShowDetails(@Nullable Boolean showDetails);
    public abstract void setOffer(@Nullable SellOffer offer);
}
