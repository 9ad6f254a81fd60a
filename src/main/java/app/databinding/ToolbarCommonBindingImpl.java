/*
 * Creates the binding for the toolbar layout: mapBindings fills a two-slot array with the
 * AppBarLayout root in slot 0 and the Toolbar, found by R.id.toolbar_common, in slot 1. There are
 * no variables or expressions, so a pass only clears the dirty flag. Parent bindings such as
 * ApmcProfileBindingImpl and LoginBindingImpl invalidate it and query its pending state from their
 * own methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;

public class ToolbarCommonBindingImpl extends ToolbarCommonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The Toolbar has no binding tag, so it is found by this id.
    sViewsWithIds.put(R.id.toolbar_common, 1);
  }

  private long mDirtyFlags = -1L;

  public ToolbarCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ToolbarCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[0]
        , (Toolbar) bindings[1]
        );
    // Clears the marker that mapBindings used to find the root.
    this.appBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to write, so the pass only clears the flag, even when a parent runs it
        // through executeBindingsOn.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; hasPendingBindings reports true here, and through a parent,
        // until the scheduled pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
