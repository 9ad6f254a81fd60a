/*
 * Holds typed references to a row of four text views inside a ConstraintLayout, plus a bindable
 * CommodityBuySell item. The static inflate methods create the row from row_commodity_variety_list
 * through the data binding library; the three-argument form uses the default binding component.
 * setItem is abstract, so the subclass decides what storing the item does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public abstract class RowCommodityVarietyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatTextView commodityName;

  @NonNull
  public final AppCompatTextView commodityTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView varietyName;

  @NonNull
  public final AppCompatTextView varietyTitle;

  /**
   * This field is null until setItem assigns it.
   */
  @Bindable
  protected app.commodity.CommodityBuySell mItem;

  protected RowCommodityVarietyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView commodityName,
      AppCompatTextView commodityTitle, AppCompatTextView varietyName,
      AppCompatTextView varietyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityName = commodityName;
    this.commodityTitle = commodityTitle;
    this.rootLayout = rootLayout;
    this.varietyName = varietyName;
    this.varietyTitle = varietyTitle;
  }

  public abstract void setItem(@Nullable app.commodity.CommodityBuySell item);

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so callers need
   * not supply one.
   */
  @NonNull
  public static RowCommodityVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommodityVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding. attachToRoot has the usual
    // LayoutInflater meaning, so root may be null when attachToRoot is false.
    return ViewDataBinding.<RowCommodityVarietyBinding>inflateInternal(inflater, R.layout.row_commodity_variety_list, root, attachToRoot, component);
  }
}
