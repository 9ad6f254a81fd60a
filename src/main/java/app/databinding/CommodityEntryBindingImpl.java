/*
 * Maps the commodity entry layout into five slots: 0 is a RelativeLayout root, 1 the frame, 2 the
 * row_empty_layout include inside the frame, 3 the list and 4 the add button. The empty-row
 * include is a contained binding, so invalidateAll, hasPendingBindings and executeBindings cover
 * it alongside this binding's own flags. No variables are declared, so each pass only resets the
 * flags and flushes the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

/**
 * Binds the commodity entry list. The empty-row include sits in the frame at slot 1.
 */
public class CommodityEntryBindingImpl extends CommodityEntryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include's parent is slot 1, the frame, and the include's binding goes to slot 2.
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commodityentry_recyclerview, 3);
    sViewsWithIds.put(R.id.commodityentry_fbtn_add, 4);
  }

  /**
   * The root is a RelativeLayout, separate from the FrameLayout in slot 1; the base keeps no field
   * for it.
   */
  private final RelativeLayout mboundView0;

  public CommodityEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CommodityEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[1]
        , (ListEmptyLayoutBinding) bindings[2]
        , (RecyclerView) bindings[3]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and the frame are the two views mapped by tag rather than by id, so both tags are
    // cleared.
    this.baseFrame.setTag(null);
    setContainedBinding(this.emptyView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which drops any other pending bit, before the include is invalidated.
        mDirtyFlags = 0x2L;
    }
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so any id returns true and nothing is stored.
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
        mDirtyFlags = 0;
    }
    // Flushes the include's pending bindings in this same pass.
    executeBindingsOn(emptyView);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
