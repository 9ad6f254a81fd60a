package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The load-error row: its top LinearLayout, which screens show or hide, and the retry image they
 * listen to.
 */
public abstract class ErrorLayoutBinding extends ViewDataBinding {
  /**
   * This is the layout's top view itself, slot 0 in the subclass.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView retryButton;

  protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ImageView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.retryButton = retryButton;
  }
}
