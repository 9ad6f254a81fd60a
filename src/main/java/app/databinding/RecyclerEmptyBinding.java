/*
 * Holds typed references to a root LinearLayout, a RecyclerView and a nested empty-content
 * binding, supplied once by a subclass. There are no bindable values, so all updates go through
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEmptyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * rootLayout is passed first here although it is declared last. Callers must pass views in
   * parameter order.
   */
  protected RecyclerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, ListEmptyLayoutBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }
}
