/*
 * Abstract binding for one commodity list row. Callers inflate row_commodity_entry_list through
 * the static inflate methods, which return the concrete binding for that layout with its image,
 * two text views and root layout. They then pass a CommodityItem through setItem, and the bound
 * item is kept in mItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import app.model.CommodityItem;

public abstract class CommodityEntryRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected CommodityItem mItem;

  protected CommodityEntryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView imageView, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * Implemented by the concrete binding for the layout; null is permitted.
   */
  public abstract void setItem(@Nullable CommodityItem item);

  /**
   * Uses the app-wide default binding component, which is null when none has been set.
   */
  @NonNull
  public static CommodityEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommodityEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it; the
    // cast to this type is unchecked.
    return ViewDataBinding.<CommodityEntryRowBinding>inflateInternal(inflater, R.layout.row_commodity_entry_list, root, attachToRoot, component);
  }
}
