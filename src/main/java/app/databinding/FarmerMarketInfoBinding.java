/*
 * Declares the farmers' market row binding: one text view, a bindable Bazaar and an abstract
 * setter that subclasses implement. The three-argument inflate passes DataBindingUtil's default
 * component on to the four-argument one, which inflates row_farmer_market_info through
 * inflateInternal and returns the binding made for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.Bazaar;

import com.jalrelia.R;

/**
 * One farmers' market row. infoText5 holds the start date, which the adapter rewrites after the
 * binding pass.
 */
public abstract class FarmerMarketInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText5;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected Bazaar mViewModel;

  protected FarmerMarketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText5 = infoText5;
  }

  public abstract void setViewModel(@Nullable Bazaar viewModel);

  @NonNull
  public static FarmerMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FarmerMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the row gets the parent's layout params without being
    // added to it, as RecyclerView adapters need.
    return ViewDataBinding.<FarmerMarketInfoBinding>inflateInternal(inflater, R.layout.row_farmer_market_info, root, attachToRoot, component);
  }
}
