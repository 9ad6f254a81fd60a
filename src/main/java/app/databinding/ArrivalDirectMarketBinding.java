/*
 * Holds typed references to an arrival screen's views, including the binding of an included
 * empty-state layout; a subclass finds them and passes them to the protected constructor, which
 * stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class ArrivalDirectMarketBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; its own fields reach the empty-state text and icon.
   */
  public final ListEmptyLayoutBinding emptyLayout;

  public final TextInputLayout hintLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout linearLayout;

  public final InstantAutoComplete spinner;

  public final LinearLayout linearRs;

  public final AppCompatTextView txtArraivalTextRs;

  /**
   * Arguments are positional; the subclass must pass them in exactly this order and these types.
   */
  protected ArrivalDirectMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding emptyLayout, TextInputLayout hintLayout, RecyclerView recyclerView,
      LinearLayout linearLayout, InstantAutoComplete spinner, LinearLayout linearRs,
      AppCompatTextView txtArraivalTextRs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.hintLayout = hintLayout;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.spinner = spinner;
    this.linearRs = linearRs;
    this.txtArraivalTextRs = txtArraivalTextRs;
  }
}
