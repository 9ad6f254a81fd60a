/*
 * Builds the market-information screen binding: a district picker, label and value texts for
 * market, group and farmers, a recycler list, and an included empty-state row. The static tables
 * place row_empty_layout at slot 2 inside the relative layout at slot 1, and the eight id views at
 * slots 3 to 10. The root and the relative layout are kept privately; every other view is passed
 * to the superclass. invalidateAll marks the binding dirty, cascades to the empty row and requests
 * a rebind. executeBindings clears the flag and binds only that row, so none of the texts are set
 * from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class FarmerMarketInfoBindingImpl extends ArrivalSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 slots: root 0, market info layout 1, empty row 2, and the ids at 3 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.farmermarketinfo_spinnerDistrict, 3);
    sViewsWithIds.put(R.id.marketLabel, 4);
    sViewsWithIds.put(R.id.farmermarketinfo_txtMarket, 5);
    sViewsWithIds.put(R.id.groupLabel, 6);
    sViewsWithIds.put(R.id.farmermarketinfo_txtGroup, 7);
    sViewsWithIds.put(R.id.farmersLabel, 8);
    sViewsWithIds.put(R.id.farmermarketinfo_txtFarmers, 9);
    sViewsWithIds.put(R.id.farmermarketinfo_recyclerview, 10);
  }

  private final LinearLayout rootLayout;

  private final RelativeLayout marketInfoLayout;

  public FarmerMarketInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FarmerMarketInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, slot 10 (the
    // recycler) comes first and slot 3 (the district picker) second, so reordering either list
    // breaks the mapping.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[10]
        , (InstantAutoComplete) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (ListEmptyLayoutBinding) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The relative layout that hosts the empty row is kept privately and has its tag cleared after
    // mapping.
    this.marketInfoLayout = (RelativeLayout) bindings[1];
    this.marketInfoLayout.setTag(null);
    // Registers the empty row as a child, so its rebinds run only through this binding.
    setContainedBinding(emptyLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit used; it stays set until executeBindings clears it.
        dirtyFlags = 0x2L;
    }
    // Cascades so the empty row rebinds in the same pass.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A change still pending in the empty row counts as pending here.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set; nothing is stored.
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
        dirtyFlags = 0;
    }
    // The empty row is the only thing bound in this pass.
    ViewDataBinding.executeBindingsOn(this.emptyLayout);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
