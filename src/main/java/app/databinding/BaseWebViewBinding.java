/*
 * Abstract data-binding base for a web page screen: a toolbar's nested binding, a WebView, a
 * progress bar and the surrounding coordinator and linear layouts. All of these are final and set
 * once by a subclass constructor. ToolbarWebViewProgressBinding is one such subclass, and it maps
 * each view from its inflated hierarchy.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebViewBinding extends ViewDataBinding {

  public final ToolbarCommonBinding toolbar;

  public final WebView webView;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout dashboardLayout;

  public final ProgressBar progressBar;

  protected BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommonBinding toolbar, WebView webView, CoordinatorLayout coordinatorLayout,
      LinearLayout dashboardLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
    this.coordinatorLayout = coordinatorLayout;
    this.dashboardLayout = dashboardLayout;
    this.progressBar = progressBar;
  }
}
