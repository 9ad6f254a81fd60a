/*
 * Abstract holder for one offer-detail row: eleven views and the commodity detail record they
 * show. A concrete subclass implements setCommodityDetail to store the record and schedule a
 * rebind that copies its values into the texts. The static inflate methods inflate the
 * row_offer_detail layout and return it as this type, either with the default binding component or
 * with one the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import app.data.CommodityDetailData;

public abstract class OfferDetailRowBinding extends ViewDataBinding {
  public final TextView commodityText;

  public final TextView varietyText;

  public final LinearLayout rowLayout;

  public final TextView rateText;

  public final TextView unitText;

  public final TextView priceText;

  public final TextView grossText;

  public final TextView labelText;

  public final TextView amountText;

  public final TextView extraText;

  public final TextView subtitleText;

  /**
   * Set only through setCommodityDetail; the subclass reads it when it executes bindings.
   */
  protected CommodityDetailData commodityDetail;

  protected OfferDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commodityText, TextView varietyText, LinearLayout rowLayout, TextView rateText,
      TextView unitText, TextView priceText, TextView grossText, TextView labelText,
      TextView amountText, TextView extraText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityText = commodityText;
    this.varietyText = varietyText;
    this.rowLayout = rowLayout;
    this.rateText = rateText;
    this.unitText = unitText;
    this.priceText = priceText;
    this.grossText = grossText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.extraText = extraText;
    this.subtitleText = subtitleText;
  }

  /**
   * The implementing class stores the record, marks the row dirty and requests a rebind, so the
   * texts change on the next pass rather than at once.
   */
  public abstract void setCommodityDetail(CommodityDetailData commodityDetail);

  /**
   * Takes the default component from DataBindingUtil and forwards to the four-argument overload.
   */
  public static OfferDetailRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferDetailRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal resolves the binding class for the layout; the cast holds only while that
    // layout's binding extends this type.
    return (OfferDetailRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_offer_detail, root, attachToRoot, component);
  }
}
