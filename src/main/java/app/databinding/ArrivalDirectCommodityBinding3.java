package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

/**
 * Holds the private-commodity arrival screen views. A subclass resolves each view once and passes
 * it in.
 */
public abstract class ArrivalDirectCommodityBinding3 extends ViewDataBinding {

  /**
   * Nested binding of the empty row. The subclass flushes and invalidates it with this one.
   */
  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextInputLayout arrivalHintLayout;

  @NonNull
  public final RecyclerView commodityRecycler;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final InstantAutoComplete commoditySpinner;

  @NonNull
  public final LinearLayout rsLayout;

  protected ArrivalDirectCommodityBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, ListEmptyLayoutBinding emptyLayout, TextInputLayout arrivalHintLayout,
      RecyclerView commodityRecycler, LinearLayout linearLayout,
      InstantAutoComplete commoditySpinner, LinearLayout rsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.arrivalHintLayout = arrivalHintLayout;
    this.commodityRecycler = commodityRecycler;
    this.linearLayout = linearLayout;
    this.commoditySpinner = commoditySpinner;
    this.rsLayout = rsLayout;
  }

}
