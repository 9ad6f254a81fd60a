/*
 * Holds typed references to a layout with a title text, three radio buttons with a radio group, a
 * spinner and a list inside a constraint layout, each set once by the constructor. The class is
 * abstract with a protected constructor, so a subclass such as CommodityFilterBindingImpl must
 * pass every view in this parameter order. It also passes the values ViewDataBinding needs.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommodityFilterBinding extends ViewDataBinding {
    /**
     * Inner constraint layout from slot 1, distinct from the root layout the Impl keeps privately.
     */
    @NonNull
    public final ConstraintLayout constLayout;
    /**
     * The Impl fills radiobtnBoth, radiobtnBuy and radiobtnSell from slots 6, 4 and 5, not in slot
     * order.
     */
    @NonNull
    public final AppCompatRadioButton radiobtnBoth;
    @NonNull
    public final AppCompatRadioButton radiobtnBuy;
    @NonNull
    public final AppCompatRadioButton radiobtnSell;
    @NonNull
    public final RadioGroup radiogrp;
    @NonNull
    public final RecyclerView recycleviewCommodity;
    @NonNull
    public final AppCompatSpinner spinnerLocation;
    @NonNull
    public final AppCompatTextView txtName;
  protected CommodityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constLayout, AppCompatRadioButton radiobtnBoth, AppCompatRadioButton radiobtnBuy,
      AppCompatRadioButton radiobtnSell, RadioGroup radiogrp, RecyclerView recycleviewCommodity,
      AppCompatSpinner spinnerLocation, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
      this.constLayout = constLayout;
      this.radiobtnBoth = radiobtnBoth;
      this.radiobtnBuy = radiobtnBuy;
      this.radiobtnSell = radiobtnSell;
      this.radiogrp = radiogrp;
      this.recycleviewCommodity = recycleviewCommodity;
      this.spinnerLocation = spinnerLocation;
      this.txtName = txtName;
  }
}
