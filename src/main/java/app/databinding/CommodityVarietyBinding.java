/*
 * Concrete binding for a variety filter screen with two InstantAutoComplete pickers and a
 * RecyclerView under a root LinearLayout. It binds no variables and evaluates no expressions, so
 * its flag word only records whether a rebind is outstanding: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class CommodityVarietyBinding extends AbstractFilterBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // There are no included layouts; the three id-mapped views take slots 1 to 3 and the root
    // takes slot 0.
    sViewsWithIds.put(R.id.commodity_spinner_state, 1);
    sViewsWithIds.put(R.id.commodity_spinner_district, 2);
    sViewsWithIds.put(R.id.commodity_variety_recylerview, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public CommodityVarietyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommodityVarietyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // In the argument order, the district picker from slot 2 comes before the state picker from
    // slot 1.
    super(bindingComponent, root, 0
        , (InstantAutoComplete) bindings[2]
        , (InstantAutoComplete) bindings[1]
        , (RecyclerView) bindings[3]
        );
    // The root is kept in a private field, and clearing its tag removes the marker that
    // mapBindings used to find it.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for every id without storing anything.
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
        mDirtyFlags = 0x0L;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
