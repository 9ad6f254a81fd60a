package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Header of a nested side menu: a back button and the heading. The menu dialog inflates it plainly
 * and reaches the views by id.
 */
public abstract class SideMenuBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout sidemenu;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView txtHeading;

  protected SideMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sidemenu, ImageView btnBack, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidemenu = sidemenu;
    this.btnBack = btnBack;
    this.txtHeading = txtHeading;
  }
}
