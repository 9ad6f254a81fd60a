/*
 * Holds an empty-state layout's root LinearLayout, text view and icon in final fields set by the
 * protected constructor; the arrival and commodity bindings carry it as a nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListEmptyLayoutBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView emptyText;

  public final ImageView icon;

  protected ListEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView emptyText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.emptyText = emptyText;
    this.icon = icon;
  }
}
