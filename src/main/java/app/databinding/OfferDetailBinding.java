/*
 * Declares the views and variables of an offer detail row: nine view fields plus the sellMode,
 * buyMode and offer variables, which subclasses set through abstract setters. getBuyMode and
 * getOffer return whatever the matching setter last stored, and there is no getter for sellMode.
 * The views are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.BuyerOffer;

public abstract class OfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtOfferTill;

  @NonNull
  public final TextView txtOfferTill1;

  @NonNull
  public final TextView txtMaturity;

  @NonNull
  public final TextView txtMaturityLabel;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtValueOne;

  @NonNull
  public final TextView txtValueTwo;

  @NonNull
  public final TextView txtPurposeLabel;

  /**
   * The variables are protected so subclass setters can write them directly; all three stay null
   * until set.
   */
  protected Boolean sellMode;

  protected Boolean buyMode;

  protected BuyerOffer offer;

  protected OfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView txtOfferTill, TextView txtOfferTill1, TextView txtMaturity,
      TextView txtMaturityLabel, ImageView imgArrow, TextView txtValueOne, TextView txtValueTwo,
      TextView txtPurposeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtOfferTill = txtOfferTill;
    this.txtOfferTill1 = txtOfferTill1;
    this.txtMaturity = txtMaturity;
    this.txtMaturityLabel = txtMaturityLabel;
    this.imgArrow = imgArrow;
    this.txtValueOne = txtValueOne;
    this.txtValueTwo = txtValueTwo;
    this.txtPurposeLabel = txtPurposeLabel;
  }

  /**
   * Each setter is left to the subclass, which decides whether storing a value also schedules a
   * rebind.
   */
  public abstract void setSellMode(@Nullable Boolean sellMode);

  public abstract void setBuyMode(@Nullable Boolean buyMode);

  @Nullable
  public Boolean getBuyMode() {
    return buyMode;
  }

  public abstract void setOffer(@Nullable BuyerOffer offer);

  @Nullable
  public BuyerOffer getOffer() {
    return offer;
  }
}
