/*
 * Declares the views of a settings layout: a root LinearLayout, a SwitchCompat, its sync text, a
 * delete-account text and two theme images. The constructor forwards bookkeeping to
 * ViewDataBinding and stores the references that SettingBindingImpl casts from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat syncSwitch;

  @NonNull
  public final TextView deleteAccountText;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final ImageView theme1Image;

  /**
   * Filled from slot 2, the R.id.theme2 view, while theme1Image comes from slot 3.
   */
  @NonNull
  public final ImageView theme2Image;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SwitchCompat syncSwitch, TextView deleteAccountText,
      TextView syncText, ImageView theme1Image, ImageView theme2Image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.syncSwitch = syncSwitch;
    this.deleteAccountText = deleteAccountText;
    this.syncText = syncText;
    this.theme1Image = theme1Image;
    this.theme2Image = theme2Image;
  }

}
