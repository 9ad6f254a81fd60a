/*
 * Holds typed references to a coordinator layout, a content LinearLayout and a nested toolbar
 * binding, passed once by a subclass. There are no bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Each reference is stored exactly as passed. The fields are final and marked non-null, so the
   * subclass must resolve every view before calling this constructor.
   */
  protected CoordinatorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommonBinding toolbar, CoordinatorLayout coordinatorLayout,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
  }
}
