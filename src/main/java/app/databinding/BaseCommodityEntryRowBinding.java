/*
 * Abstract data-binding base that keeps final references to one entry row's views: a root
 * LinearLayout, a delete ImageView and two TextViews. A generated subclass locates these views and
 * hands them in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCommodityEntryRowBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ImageView imgDelete;

  public final TextView txtName;

  public final TextView txtRate;

  protected BaseCommodityEntryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView imgDelete, TextView txtName, TextView txtRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgDelete = imgDelete;
    this.txtName = txtName;
    this.txtRate = txtRate;
  }
}
