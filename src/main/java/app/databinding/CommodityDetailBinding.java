/*
 * Holds typed references to a layout made of a toolbar include, two dropdowns each wrapped in an
 * input layout, a button, a list and an empty-list row include. CommodityDetailBindingImpl maps
 * the inflated view tree into slots and passes them here in constructor order. The fields never
 * change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class CommodityDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button detailButton;
    @NonNull
    public final InstantAutoComplete districtSpinner;
    @NonNull
    public final InstantAutoComplete stateSpinner;
    @NonNull
    public final RecyclerView varietyRecycler;
    /**
     * Included toolbar, kept as its own binding; its views are reached through it.
     */
    @NonNull
    public final ToolbarCommonBinding toolbarInclude;
    /**
     * Root view of the layout; the Impl takes it from slot 0.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    /**
     * Parent view of the included empty-list row held in emptyRowInclude.
     */
    @NonNull
    public final LinearLayout detailLinearLayout;
    @NonNull
    public final ListEmptyLayoutBinding emptyRowInclude;
    @NonNull
    public final TextInputLayout districtInputLayout;
    @NonNull
    public final TextInputLayout stateInputLayout;
  /**
   * Parameter order differs from the Impl's slot order, so each argument is matched by its cast
   * there, not by position.
   */
  protected CommodityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detailButton, InstantAutoComplete districtSpinner, InstantAutoComplete stateSpinner,
      RecyclerView varietyRecycler, ToolbarCommonBinding toolbarInclude,
      CoordinatorLayout coordinatorRoot, LinearLayout detailLinearLayout,
      ListEmptyLayoutBinding emptyRowInclude, TextInputLayout districtInputLayout,
      TextInputLayout stateInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
      this.detailButton = detailButton;
      this.districtSpinner = districtSpinner;
      this.stateSpinner = stateSpinner;
      this.varietyRecycler = varietyRecycler;
      this.toolbarInclude = toolbarInclude;
      this.coordinatorRoot = coordinatorRoot;
      this.detailLinearLayout = detailLinearLayout;
      this.emptyRowInclude = emptyRowInclude;
      this.districtInputLayout = districtInputLayout;
      this.stateInputLayout = stateInputLayout;
  }
}
