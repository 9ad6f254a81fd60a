/*
 * Binding for a web page screen with a toolbar. A root LinearLayout holds a CoordinatorLayout that
 * includes toolbar_common, a base LinearLayout and a WebView. It binds no variables, and its only
 * work is keeping the nested toolbar binding in step. To do that, invalidateAll,
 * hasPendingBindings and executeBindings each combine this object's own flag with the toolbar's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class ToolbarWebViewBinding extends AbstractWebViewBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public ToolbarWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the toolbar's nested binding and slot 1 the coordinator that hosts it; slots 3
        // and 4 are the id-mapped views. The local field count is 1.
        super(bindingComponent, root, 1, (ToolbarCommonBinding) bindings[2], (WebView) bindings[4], (CoordinatorLayout) bindings[1], (LinearLayout) bindings[3]);
        // Set here after super because the field has no initializer; invalidateAll below then
        // replaces it with 2.
        this.mDirtyFlags = -1;
        setContainedBinding(this.toolbar);
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includes = new IncludedLayouts(5);
        sIncludes = includes;
        // The toolbar is included inside slot 1 and its binding lands in slot 2 of the 5-slot
        // array.
        includes.setIncludes(1, new String[]{"toolbar_common"}, new int[]{2}, new int[]{R.layout.toolbar_common});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dashboard_click_lnrBase, 3);
        sViewsWithIds.put(R.id.commonwebview_webView, 4);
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
