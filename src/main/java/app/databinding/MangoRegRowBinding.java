/*
 * Abstract binding for a registration list row with one name text view. The static inflate methods
 * inflate row_manage_mango_reglist and return its concrete binding, and setItem then hands that
 * binding a Registration, which is held in the @Bindable mItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import app.model.Registration;

public abstract class MangoRegRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Bindable
  protected Registration mItem;

  protected MangoRegRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  /**
   * Implemented by the concrete binding; null is permitted.
   */
  public abstract void setItem(@Nullable Registration item);

  @NonNull
  public static MangoRegRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MangoRegRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete class registered for this layout. With attachToRoot false, root only
    // supplies layout params and the row is not added to it.
    return ViewDataBinding.<MangoRegRowBinding>inflateInternal(inflater, R.layout.row_manage_mango_reglist, root, attachToRoot, component);
  }
}
