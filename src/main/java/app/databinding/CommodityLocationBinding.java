/*
 * Concrete binding for the location screen that has no bound variables and only relays binding
 * work to two included layouts, a toolbar and an empty-list row. The static tables tell
 * mapBindings where each view lands in a 19-slot array, and the private constructor casts those
 * slots into the base class's fields. invalidateAll, hasPendingBindings and executeBindings each
 * combine this object's own flag word with the same call on both children, so a rebind here also
 * refreshes the included layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class CommodityLocationBinding extends BaseCommodityLocationBinding {
  /**
   * The 19 slots hold the root, the layout that hosts an include, the two include bindings and the
   * fifteen id-mapped views in slots 4 to 18.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(19);

  private static final SparseIntArray sViewsWithIds;
  static {
    // Inside slot 0 the toolbar_common layout is included and its binding lands in slot 2; inside
    // slot 1, row_empty_layout lands in slot 3.
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {2}, new int[] {R.layout.toolbar_common});
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {3}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtLayout, 4);
    sViewsWithIds.put(R.id.commodity_spinner_country, 5);
    sViewsWithIds.put(R.id.txtLayout1, 6);
    sViewsWithIds.put(R.id.commodity_spinner_state, 7);
    sViewsWithIds.put(R.id.layoutType, 8);
    sViewsWithIds.put(R.id.radiogrp, 9);
    sViewsWithIds.put(R.id.radiobtnBuy, 10);
    sViewsWithIds.put(R.id.radiobtnSell, 11);
    sViewsWithIds.put(R.id.radiobtnBoth, 12);
    sViewsWithIds.put(R.id.btn_commodity_location, 13);
    sViewsWithIds.put(R.id.linTotal, 14);
    sViewsWithIds.put(R.id.txtBuyerTotal, 15);
    sViewsWithIds.put(R.id.viewTotal, 16);
    sViewsWithIds.put(R.id.txtSellerTotal, 17);
    sViewsWithIds.put(R.id.recycleview_commodity_location, 18);
  }
  private long mDirtyFlags = -1L;

  public CommodityLocationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private CommodityLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count handed to ViewDataBinding. Each argument is taken from the
    // slot table above, for example slot 13 for the submit button and slot 18 for the list.
    super(bindingComponent, root, 2
        , (Button) bindings[13]
        , (InstantAutoComplete) bindings[5]
        , (InstantAutoComplete) bindings[7]
        , (ToolbarCommonBinding) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (ConstraintLayout) bindings[8]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[14]
        , (ListEmptyLayoutBinding) bindings[3]
        , (AppCompatRadioButton) bindings[10]
        , (AppCompatRadioButton) bindings[11]
        , (AppCompatRadioButton) bindings[12]
        , (RadioGroup) bindings[9]
        , (RecyclerView) bindings[18]
        , (AppCompatTextView) bindings[15]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[6]
        , (AppCompatTextView) bindings[17]
        , (View) bindings[16]
        );
    // Makes this binding the container of the toolbar and empty-row bindings, so a rebind request
    // from either child is routed through this object.
    setContainedBinding(this.toolbar);
    this.coordinatorLayout.setTag(null);
    this.txtLayoutFirst.setTag(null);
    setContainedBinding(this.includeLayoutType);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // With no expressions of its own, executing bindings here means flushing any pending work in
    // the two children.
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(includeLayoutType);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (includeLayoutType.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is this binding's only own flag; the children are invalidated separately right
        // after it.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    includeLayoutType.invalidateAll();
    requestRebind();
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
