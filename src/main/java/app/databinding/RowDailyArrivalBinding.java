/*
 * Declares the views of one daily-arrival row and the DailyArrival item the row shows. Callers
 * inflate the row through the static inflate methods, which load R.layout.row_daily_arrival with
 * either the given or the default binding component, and then pass data through setItem. The
 * subclass stores that value in the item field and turns it into text and visibility during its
 * binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.DailyArrival;

public abstract class RowDailyArrivalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView commodityIcon;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView noteText;

  /**
   * The last value passed to setItem; the subclass reads it in each binding pass, and it may be
   * null.
   */
  protected DailyArrival item;

  protected RowDailyArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView dateText, TextView quantityText, TextView unitText,
      TextView priceText, ImageView commodityIcon, TextView totalText, TextView vehicleText,
      TextView driverText, TextView sellerText, TextView buyerText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.quantityText = quantityText;
    this.unitText = unitText;
    this.priceText = priceText;
    this.commodityIcon = commodityIcon;
    this.totalText = totalText;
    this.vehicleText = vehicleText;
    this.driverText = driverText;
    this.sellerText = sellerText;
    this.buyerText = buyerText;
    this.noteText = noteText;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil.
   */
  public static RowDailyArrivalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDailyArrivalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated row is added to root at
    // once.
    return ViewDataBinding.inflateInternal(inflater, com.jalrelia.R.layout.row_daily_arrival, root, attachToRoot,
        component);
  }

  /**
   * Implementations store the value in item and request a rebind so the row is redrawn.
   */
  public abstract void setItem(DailyArrival item);
}
