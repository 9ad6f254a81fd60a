package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the main screen: a CoordinatorLayout root with its own Toolbar (not the toolbar include)
 * and the frame that holds the screen fragments.
 */
public abstract class CoordinatorToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final FrameLayout contentFrame;

  protected CoordinatorToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, Toolbar toolbar, TextView userNameText, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.userNameText = userNameText;
    this.contentFrame = contentFrame;
  }
}
