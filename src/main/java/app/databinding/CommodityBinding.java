/*
 * Holds typed references to a commodity screen's views plus the bindings of two included layouts,
 * a common toolbar and an empty-state layout. A subclass maps the views, casts them and passes
 * them to the protected constructor, which stores each in a final field that never changes
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class CommodityBinding extends ViewDataBinding {
  /**
   * emptyLayout and toolbarCommon are nested bindings, not views; their own fields reach the
   * included views.
   */
  public final ListEmptyLayoutBinding emptyLayout;

  public final Button btnCommodityDetail;

  /**
   * Both selectors are typed InstantAutoComplete, not an Android Spinner.
   */
  public final InstantAutoComplete spinnerCommodity;

  public final InstantAutoComplete spinnerMainDropdown;

  public final RecyclerView varietyRecycler;

  public final ToolbarCommonBinding toolbarCommon;

  /**
   * The subclass fills this from slot 0, the root of the mapped tree.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout linearLayout;

  public final TextInputLayout textInputCommodity;

  public final TextInputLayout textInputMainDropdown;

  /**
   * Arguments are positional; spinnerCommodity and spinnerMainDropdown share a type, as do the two
   * TextInputLayout parameters, so swapping either pair compiles but puts each view into the
   * other's field.
   */
  protected CommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding emptyLayout, Button btnCommodityDetail,
      InstantAutoComplete spinnerCommodity, InstantAutoComplete spinnerMainDropdown,
      RecyclerView varietyRecycler, ToolbarCommonBinding toolbarCommon,
      CoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
      TextInputLayout textInputCommodity, TextInputLayout textInputMainDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.btnCommodityDetail = btnCommodityDetail;
    this.spinnerCommodity = spinnerCommodity;
    this.spinnerMainDropdown = spinnerMainDropdown;
    this.varietyRecycler = varietyRecycler;
    this.toolbarCommon = toolbarCommon;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.textInputCommodity = textInputCommodity;
    this.textInputMainDropdown = textInputMainDropdown;
  }
}
