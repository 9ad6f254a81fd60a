/*
 * Abstract data-binding base that exposes every view of a location screen as a public final field.
 * These include two InstantAutoComplete pickers inside text-input layouts, a buy, sell or both
 * radio group, a submit button, a RecyclerView, buyer and seller total labels and two included
 * layouts. A concrete subclass finds these views in the inflated hierarchy and passes them to the
 * constructor in one call. After that, callers read the fields directly and none of them can be
 * reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class BaseCommodityLocationBinding extends ViewDataBinding {

  public final Button button;

  public final InstantAutoComplete spinnerCountry;

  public final InstantAutoComplete spinnerState;

  /**
   * Nested binding of the included toolbar layout, so the toolbar's own views are reached through
   * this object rather than by id lookups.
   */
  public final ToolbarCommonBinding toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout txtLayoutFirst;

  public final LinearLayout txtLayoutSecond;

  /**
   * Nested binding of the included empty-list layout. CommodityLocationBinding registers it as a
   * child binding so that it rebinds together with this one.
   */
  public final ListEmptyLayoutBinding includeLayoutType;

  public final AppCompatRadioButton radioBuy;

  public final AppCompatRadioButton radioSell;

  public final AppCompatRadioButton radioBoth;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final AppCompatTextView txtBuyerTotal;

  public final TextInputLayout txtLayoutFirstEdit;

  public final TextInputLayout txtLayoutSecondEdit;

  public final AppCompatTextView txtSellerTotal;

  public final View viewTotal;

  /**
   * _localFieldCount goes up to ViewDataBinding, which uses it to size its tracking of observable
   * fields. Every field is assigned exactly once here because all of them are final.
   */
  protected BaseCommodityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, InstantAutoComplete spinnerCountry, InstantAutoComplete spinnerState,
      ToolbarCommonBinding toolbar, CoordinatorLayout coordinatorLayout,
      ConstraintLayout constraintLayout, LinearLayout txtLayoutFirst, LinearLayout txtLayoutSecond,
      ListEmptyLayoutBinding includeLayoutType, AppCompatRadioButton radioBuy,
      AppCompatRadioButton radioSell, AppCompatRadioButton radioBoth, RadioGroup radioGroup,
      RecyclerView recyclerView, AppCompatTextView txtBuyerTotal, TextInputLayout txtLayoutFirstEdit,
      TextInputLayout txtLayoutSecondEdit, AppCompatTextView txtSellerTotal, View viewTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.spinnerCountry = spinnerCountry;
    this.spinnerState = spinnerState;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout = constraintLayout;
    this.txtLayoutFirst = txtLayoutFirst;
    this.txtLayoutSecond = txtLayoutSecond;
    this.includeLayoutType = includeLayoutType;
    this.radioBuy = radioBuy;
    this.radioSell = radioSell;
    this.radioBoth = radioBoth;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.txtBuyerTotal = txtBuyerTotal;
    this.txtLayoutFirstEdit = txtLayoutFirstEdit;
    this.txtLayoutSecondEdit = txtLayoutSecondEdit;
    this.txtSellerTotal = txtSellerTotal;
    this.viewTotal = viewTotal;
  }
}
