/*
 * Holds typed references to an autocomplete picker inside a text input layout, a RecyclerView, a
 * FrameLayout, and nested bindings for empty and error content, all supplied once by a subclass.
 * There are no bindable values, so callers work through the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final InstantAutoComplete autoComplete;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The two nested bindings have distinct types, but the view parameters are matched by position
   * only. Callers' casts must follow this order.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding emptyLayout, ErrorLayoutBinding errorLayout,
      InstantAutoComplete autoComplete, RecyclerView recyclerView, FrameLayout frameLayout,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.autoComplete = autoComplete;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.inputLayout = inputLayout;
  }
}
