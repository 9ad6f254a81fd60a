/*
 * Holds typed references to a layout of one LinearLayout and nine TextViews, each set once by the
 * constructor from arguments a subclass passes in this order. Nothing here reads or binds data.
 * The class only exposes the views, and because it is abstract with a protected constructor, a
 * subclass does the view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    /**
     * The only non-text view, typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    /**
     * The first to sixth text fields are plain TextView, filled in this order.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout rootLayout, TextView labelText, TextView valueText,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.headerText = headerText;
      this.rootLayout = rootLayout;
      this.labelText = labelText;
      this.valueText = valueText;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
  }
}
