/*
 * Abstract data-binding base for a rate row that shows rate, name and unit TextViews for a
 * CommodityDetail item. Besides holding the views, it offers static inflate helpers that build the
 * row from the row_msp_rate layout and return the matching binding object.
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

import app.model.CommodityDetail;

public abstract class BaseRateRowBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final TextView rateText;

  public final TextView nameText;

  public final TextView unitText;

  protected CommodityDetail mItem;

  protected BaseRateRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView rateText, TextView nameText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rateText = rateText;
    this.nameText = nameText;
    this.unitText = unitText;
  }

  public abstract void setItem(CommodityDetail item);

  public static BaseRateRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the binding component with the default one from DataBindingUtil, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BaseRateRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The generic result is cast to this type, so the binding registered for row_msp_rate must be
    // a BaseRateRowBinding subclass; otherwise a ClassCastException follows.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_msp_rate, root, attachToRoot, component);
  }
}
