/*
 * Holds typed references to a layout with a searchable dropdown in a container, a list, a text
 * line and an included empty-list row, each set once by the constructor. The class is abstract
 * with a protected constructor, so a subclass must supply every view in the parameter order here.
 * It also passes the binding component, root view and local field count that go to
 * ViewDataBinding.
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

public abstract class ArrivalMarketListBinding extends ViewDataBinding {
    /**
     * The empty-list row comes as a nested binding, not a view.
     */
    @NonNull
    public final ListEmptyLayoutBinding emptyRowInclude;
    @NonNull
    public final TextInputLayout searchInputLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final InstantAutoComplete autoCompleteView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final AppCompatTextView textView;
  protected ArrivalMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding emptyRowInclude, TextInputLayout searchInputLayout,
      RecyclerView recycler, LinearLayout container, InstantAutoComplete autoCompleteView,
      LinearLayout layout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
      this.emptyRowInclude = emptyRowInclude;
      this.searchInputLayout = searchInputLayout;
      this.recycler = recycler;
      this.container = container;
      this.autoCompleteView = autoCompleteView;
      this.layout = layout;
      this.textView = textView;
  }
}
