/*
 * Holds typed references for a list screen: an included empty-state binding, a search layout with
 * its autocomplete input, a recycler, a container, a bottom bar and a title label. Subclasses find
 * the views and pass them once to the constructor, and the final fields never change after that.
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

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final InstantAutoComplete autoCompleteInput;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * The empty-state argument is named emptyRowBinding but is stored in emptyLayout. It is a
   * binding, not a view, so its own views are reached through it.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding emptyRowBinding, TextInputLayout searchLayout,
      RecyclerView listRecycler, LinearLayout containerLayout, InstantAutoComplete autoCompleteInput,
      LinearLayout bottomBar, AppCompatTextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyRowBinding;
    this.searchLayout = searchLayout;
    this.listRecycler = listRecycler;
    this.containerLayout = containerLayout;
    this.autoCompleteInput = autoCompleteInput;
    this.bottomBar = bottomBar;
    this.titleLabel = titleLabel;
  }
}
