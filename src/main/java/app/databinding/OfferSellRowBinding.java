/*
 * Abstract holder for one sell-offer row: nine views, plus the offer record and two Boolean flags
 * set on the row. A concrete subclass implements the setters. Setting the offer schedules a rebind
 * that fills the row's texts. The getters return whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.BuyerOffer;

public abstract class OfferSellRowBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView offerTillText;

  public final TextView offerTill1Text;

  public final TextView maturityText;

  public final TextView maturityLabelText;

  public final ImageView arrowImage;

  public final TextView detailText;

  public final TextView extraText;

  public final TextView purposeLabelText;

  /**
   * Stored through setChecked and returned by getChecked.
   */
  protected Boolean checked;

  /**
   * Stored through setSelected; this class offers no getter for it.
   */
  protected Boolean selected;

  /**
   * The record whose fields the subclass copies into the texts on each binding pass.
   */
  protected BuyerOffer offerSell;

  protected OfferSellRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView offerTillText, TextView offerTill1Text,
      TextView maturityText, TextView maturityLabelText, ImageView arrowImage, TextView detailText,
      TextView extraText, TextView purposeLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.offerTillText = offerTillText;
    this.offerTill1Text = offerTill1Text;
    this.maturityText = maturityText;
    this.maturityLabelText = maturityLabelText;
    this.arrowImage = arrowImage;
    this.detailText = detailText;
    this.extraText = extraText;
    this.purposeLabelText = purposeLabelText;
  }

  /**
   * The implementing class only stores the value; changing it does not request a rebind.
   */
  public abstract void setSelected(Boolean selected);

  public Boolean getChecked() {
    return checked;
  }

  public abstract void setChecked(Boolean checked);

  public BuyerOffer getOfferSell() {
    return offerSell;
  }

  /**
   * The implementing class stores the offer, marks the row dirty and requests a rebind.
   */
  public abstract void setOfferSell(BuyerOffer offerSell);
}
