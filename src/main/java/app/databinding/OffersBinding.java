/*
 * Exposes the offer details screen's views as public final fields, so callers reach each view
 * without lookups. Two fields are child bindings rather than views: the toolbar and the
 * empty-state row, each with its own binding cycle. Subclasses supply every field once through the
 * constructor, matched by position in the argument list.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

/**
 * View holder for the offer details screen: offer type dropdown, from/to dates, a submit button,
 * the total row and the list, with an empty-state include.
 */
public abstract class OffersBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarBinding;

  @NonNull
  public final ListEmptyLayoutBinding emptyLayoutBinding;

  @NonNull
  public final TextInputLayout commodityInputLayout;

  @NonNull
  public final InstantAutoComplete commoditySpinner;

  @NonNull
  public final EditText fromDateEdit;

  @NonNull
  public final EditText toDateEdit;

  @NonNull
  public final Button offerDetailButton;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView offerDetailsRecycler;

  /**
   * Parameters follow the field order. A subclass that passes two views of the same type in
   * swapped order still compiles but wires the wrong view, as fromDateEdit and toDateEdit show.
   */
  protected OffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, LinearLayout filterLayout, ToolbarCommonBinding toolbarBinding, ListEmptyLayoutBinding emptyLayoutBinding, TextInputLayout commodityInputLayout, InstantAutoComplete commoditySpinner, EditText fromDateEdit, EditText toDateEdit, Button offerDetailButton, LinearLayout totalLayout, TextView totalText, RecyclerView offerDetailsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
    this.toolbarBinding = toolbarBinding;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.commodityInputLayout = commodityInputLayout;
    this.commoditySpinner = commoditySpinner;
    this.fromDateEdit = fromDateEdit;
    this.toDateEdit = toDateEdit;
    this.offerDetailButton = offerDetailButton;
    this.totalLayout = totalLayout;
    this.totalText = totalText;
    this.offerDetailsRecycler = offerDetailsRecycler;
  }
}
