/*
 * Binding for a web page screen with a toolbar and a progress bar. A root LinearLayout holds a
 * CoordinatorLayout that includes toolbar_common, a base LinearLayout, a WebView and a
 * ProgressBar. It binds no variables, and invalidateAll, hasPendingBindings and executeBindings
 * each combine this object's own flag with the nested toolbar binding's, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class ToolbarWebViewProgressBinding extends BaseWebViewBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public ToolbarWebViewProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarWebViewProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the toolbar binding and slot 1 the coordinator that hosts it; slots 3, 4 and 5
        // are the id-mapped base layout, WebView and ProgressBar. The local field count is 1.
        super(bindingComponent, root, 1, (ToolbarCommonBinding) bindings[2], (WebView) bindings[4], (CoordinatorLayout) bindings[1], (LinearLayout) bindings[3], (ProgressBar) bindings[5]);
        this.mDirtyFlags = -1;
        // Registers the toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The six slots are the root, the coordinator, the toolbar binding, the base layout, the
        // WebView and the ProgressBar.
        IncludedLayouts includes = new IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"toolbar_common"}, new int[]{2}, new int[]{R.layout.toolbar_common});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dashboard_click_lnrBase, 3);
        sViewsWithIds.put(R.id.commonwebview_webView, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Own flag 2 marks this binding dirty; the toolbar is invalidated too, so both rebind
            // on the next pass.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
