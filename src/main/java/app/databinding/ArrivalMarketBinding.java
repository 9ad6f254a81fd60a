/*
 * Holds typed references to the views of one layout: a searchable dropdown with its input wrapper,
 * a list, a text line and an included empty-list row. Each reference is set once by the
 * constructor, so callers use these fields instead of looking views up. ArrivalMarketBindingImpl
 * maps the inflated view tree into an array and passes each view here in constructor order.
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

public abstract class ArrivalMarketBinding extends ViewDataBinding {
    /**
     * Binding of the included empty-list row, not a plain view; its own views are reached through
     * it.
     */
    @NonNull
    public final ListEmptyLayoutBinding emptyRowInclude;
    @NonNull
    public final TextInputLayout marketHintInput;
    @NonNull
    public final RecyclerView arrivalRecycler;
    @NonNull
    public final LinearLayout marketSpinnerContainer;
    @NonNull
    public final InstantAutoComplete marketSpinner;
    @NonNull
    public final LinearLayout linearRs;
    @NonNull
    public final AppCompatTextView txtArrivalTextRs;
  protected ArrivalMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding emptyRowInclude, TextInputLayout marketHintInput,
      RecyclerView arrivalRecycler, LinearLayout marketSpinnerContainer,
      InstantAutoComplete marketSpinner, LinearLayout linearRs, AppCompatTextView txtArrivalTextRs) {
    super(_bindingComponent, _root, _localFieldCount);
      this.emptyRowInclude = emptyRowInclude;
      this.marketHintInput = marketHintInput;
      this.arrivalRecycler = arrivalRecycler;
      this.marketSpinnerContainer = marketSpinnerContainer;
      this.marketSpinner = marketSpinner;
      this.linearRs = linearRs;
      this.txtArrivalTextRs = txtArrivalTextRs;
  }
}
