package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Header of the main side menu: the welcome line and the logout, settings and close buttons. The
 * menu dialog inflates it plainly and reaches the views by id.
 */
public abstract class SideMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sidemenu;

  @NonNull
  public final ImageView btnlogout;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView guestName;

  protected SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sidemenu, ImageView btnlogout, ImageView btnSettings, ImageView btnClose,
      TextView guestName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidemenu = sidemenu;
    this.btnlogout = btnlogout;
    this.btnSettings = btnSettings;
    this.btnClose = btnClose;
    this.guestName = guestName;
  }
}
