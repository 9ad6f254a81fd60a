/*
 * Holds typed references to the views of an add-commodity screen, so callers reach each view
 * through a field instead of looking it up by id. A subclass collects the views from an inflated
 * layout and hands them all to the protected constructor, which stores them in final fields.
 * Nothing here reads or writes data. The included toolbar is kept as its own binding object, so
 * its pending updates are driven through that object rather than through a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.utils.InstantAutoComplete;

public abstract class AddCommodityBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button harvestChartButton;

  public final Button manageButton;

  public final Button submitButton;

  public final InstantAutoComplete commodityNameInput;

  public final InstantAutoComplete commodityTypeInput;

  public final InstantAutoComplete commodityVarietyInput;

  public final ToolbarCommonBinding toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout addCommoFormLayout;

  public final LinearLayout addCommodityLayout;

  /**
   * The subclass casts each slot of its mapped array to the matching parameter type, so the
   * argument order must stay exactly as declared. A swapped pair of the same type silently points
   * a field at the wrong view.
   */
  protected AddCommodityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button harvestChartButton, Button manageButton, Button submitButton,
      InstantAutoComplete commodityNameInput, InstantAutoComplete commodityTypeInput,
      InstantAutoComplete commodityVarietyInput, ToolbarCommonBinding toolbar,
      CoordinatorLayout coordinatorLayout, LinearLayout addCommoFormLayout,
      LinearLayout addCommodityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.harvestChartButton = harvestChartButton;
    this.manageButton = manageButton;
    this.submitButton = submitButton;
    this.commodityNameInput = commodityNameInput;
    this.commodityTypeInput = commodityTypeInput;
    this.commodityVarietyInput = commodityVarietyInput;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.addCommoFormLayout = addCommoFormLayout;
    this.addCommodityLayout = addCommodityLayout;
  }
}
