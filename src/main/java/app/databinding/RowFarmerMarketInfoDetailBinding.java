/*
 * Abstract holder for a farmer row: it keeps the Farmer to show and inflates
 * row_farmer_market_info_detail into a concrete subclass, which writes the views from setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Farmer;

import com.jalrelia.R;

/**
 * One farmer of a farmers' market: group, name and commodities, bound from the item.
 */
public abstract class RowFarmerMarketInfoDetailBinding extends ViewDataBinding {
  /**
   * Null until setItem is called.
   */
  @Bindable
  protected Farmer mItem;

  protected RowFarmerMarketInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the local field count straight through; the Impl in this package passes zero.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Farmer item);

  @NonNull
  public static RowFarmerMarketInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFarmerMarketInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_farmer_market_info_detail and returns its binding typed as this class, passing
    // the component argument through unchanged.
    return ViewDataBinding.<RowFarmerMarketInfoDetailBinding>inflateInternal(inflater, R.layout.row_farmer_market_info_detail, root, attachToRoot, component);
  }
}
