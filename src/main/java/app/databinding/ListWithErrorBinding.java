/*
 * Abstract holder for a list layout that can show an empty state or an error state over a recycler
 * view, plus a container and an icon. A subclass resolves these once and passes them to the
 * protected constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithErrorBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public final ImageView iconImage;

  public final ListEmptyLayoutBinding emptyLayout;

  public final ErrorLayoutBinding errorLayout;

  public final RecyclerView recyclerView;

  /**
   * Both state layouts are held as binding objects, not views, so a subclass can cascade
   * invalidation and execution to them.
   */
  protected ListWithErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView iconImage, ListEmptyLayoutBinding emptyLayout,
      ErrorLayoutBinding errorLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
  }
}
