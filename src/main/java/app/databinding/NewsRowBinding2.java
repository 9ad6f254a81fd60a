/*
 * Holds typed references to a LinearLayout root and five TextViews. NewsRowBindingImpl maps its
 * inflated view tree into slots and passes them in this constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NewsRowBinding2 extends ViewDataBinding {
    /**
     * Root of the layout, taken from slot 0 by NewsRowBindingImpl.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView lastDateText;
    /**
     * newText and newsText are separate views, from slots 2 and 1.
     */
    @NonNull
    public final TextView newText;
    @NonNull
    public final TextView newsText;
    @NonNull
    public final TextView publishDateText;
    @NonNull
    public final TextView typeText;
  protected NewsRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView lastDateText, TextView newText, TextView newsText,
      TextView publishDateText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.lastDateText = lastDateText;
      this.newText = newText;
      this.newsText = newsText;
      this.publishDateText = publishDateText;
      this.typeText = typeText;
  }
}
