/*
 * Base binding for a layout that holds a toolbar include, a WebView, and the coordinator and
 * linear layouts around them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    
    // ========== Views from layout ==========
    public final app.databinding.ToolbarCommonBinding toolbar;
    public final android.webkit.WebView webView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.LinearLayout contentLayout;
    
    /**
     * Stores the four references a subclass passes in; the toolbar argument is the included
     * layout's own binding, whose views are reached through it rather than as direct views.
     */
    protected AbstractWebViewBinding(Object bindingComponent, View root, int localFieldCount,
                                     app.databinding.ToolbarCommonBinding toolbar,
                                     android.webkit.WebView webView,
                                     androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
                                     android.widget.LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
    }
}
