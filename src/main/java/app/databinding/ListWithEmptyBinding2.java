/*
 * Holds a RecyclerView and an empty-state TextView in final fields set by the protected
 * constructor, for a subclass that maps both from an inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithEmptyBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * Order is list first, then text.
   */
  protected ListWithEmptyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
