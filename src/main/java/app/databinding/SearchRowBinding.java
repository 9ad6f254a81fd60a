/*
 * Holds typed references to a constraint-layout root and two TextViews, set once by the
 * constructor. SearchRowBindingImpl passes them from slots 0, 2 and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchRowBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * contentText comes before titleText here, though its slot, 2, follows titleText's slot, 1.
     */
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
  protected SearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.contentText = contentText;
      this.titleText = titleText;
  }
}
