/*
 * Holds typed references to a layout of fourteen views, set once by the constructor: a header, a
 * root LinearLayout and a run of text views, three of them AppCompatTextView. A subclass supplies
 * each view in this parameter order, along with the binding component, root and local field count
 * that go to ViewDataBinding. The fields are final and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * First view argument, after the three values for ViewDataBinding.
     */
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView minText;
    /**
     * maxText, noteText and statusText are AppCompatTextView, so a subclass must cast those slots
     * to that type, not to plain TextView.
     */
    @NonNull
    public final AppCompatTextView maxText;
    @NonNull
    public final TextView modalText;
    @NonNull
    public final TextView avgText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final TextView footerText;
  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout rootLayout, TextView priceText, TextView quantityText,
      TextView unitText, TextView minText, AppCompatTextView maxText, TextView modalText,
      TextView avgText, TextView dateText, TextView sourceText, AppCompatTextView noteText,
      AppCompatTextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.headerText = headerText;
      this.rootLayout = rootLayout;
      this.priceText = priceText;
      this.quantityText = quantityText;
      this.unitText = unitText;
      this.minText = minText;
      this.maxText = maxText;
      this.modalText = modalText;
      this.avgText = avgText;
      this.dateText = dateText;
      this.sourceText = sourceText;
      this.noteText = noteText;
      this.statusText = statusText;
      this.footerText = footerText;
  }
}
