/*
 * Declares the view handles for a commodity list screen: a TextInputLayout hint wrapper, an
 * InstantAutoComplete, a RecyclerView, a LinearLayout with a text view, and an included
 * row_empty_layout binding inside commodityContainer. The constructor forwards bookkeeping to
 * ViewDataBinding and stores the references that ArraivalDirectCommodityBindingImpl casts out of
 * its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class ArraivalDirectCommodityBinding extends ViewDataBinding {

  /**
   * This is the binding of the included row_empty_layout, not a View; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextInputLayout commodityHint;

  @NonNull
  public final RecyclerView commodityRecycler;

  /**
   * Slot 1 in the subclass's include table, so this layout is the parent of the included
   * row_empty_layout.
   */
  @NonNull
  public final LinearLayout commodityContainer;

  @NonNull
  public final InstantAutoComplete commoditySpinner;

  @NonNull
  public final LinearLayout linearRs;

  @NonNull
  public final AppCompatTextView textRs;

  protected ArraivalDirectCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListEmptyLayoutBinding emptyLayout, TextInputLayout commodityHint,
      RecyclerView commodityRecycler, LinearLayout commodityContainer,
      InstantAutoComplete commoditySpinner, LinearLayout linearRs, AppCompatTextView textRs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.commodityHint = commodityHint;
    this.commodityRecycler = commodityRecycler;
    this.commodityContainer = commodityContainer;
    this.commoditySpinner = commoditySpinner;
    this.linearRs = linearRs;
    this.textRs = textRs;
  }

}
