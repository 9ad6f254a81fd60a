/*
 * Holds typed references to a commodity picker inside a text input layout, a RecyclerView, a text
 * view inside its own LinearLayout, a second LinearLayout, and a nested empty-content binding.
 * There are no bindable values. A subclass supplies every view once through the constructor, and
 * callers then use the public final fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class ArrivalDirectCommodityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final InstantAutoComplete commoditySpinner;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout rsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView rsText;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * Parameters follow a different order from the fields, and two of them are LinearLayouts.
   * Swapping spinnerLayout and rsLayout would compile but wire the wrong containers.
   */
  protected ArrivalDirectCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListEmptyLayoutBinding emptyLayout, TextInputLayout inputLayout,
      RecyclerView recyclerView, LinearLayout spinnerLayout,
      InstantAutoComplete commoditySpinner, LinearLayout rsLayout, AppCompatTextView rsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.commoditySpinner = commoditySpinner;
    this.inputLayout = inputLayout;
    this.rsLayout = rsLayout;
    this.recyclerView = recyclerView;
    this.rsText = rsText;
    this.spinnerLayout = spinnerLayout;
  }
}
