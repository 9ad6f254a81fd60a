/*
 * Abstract holder for a list layout: a recycler view, its container, and an included empty-state
 * binding. A subclass fills all three through the protected constructor and they stay fixed
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithEmptyBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout containerLayout;

  public final ListEmptyLayoutBinding emptyLayout;

  /**
   * Stores the three references as given, with no checks. Callers must pass each view in this
   * order, because the recycler and the container are different types.
   */
  protected ListWithEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout containerLayout, ListEmptyLayoutBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.emptyLayout = emptyLayout;
  }
}
