/*
 * Holds the commodity entry screen's frame, the empty-state include's binding, the list and the
 * add button as final public fields. A generated subclass sets them once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the commodity entry list: the list with its empty-state include and the add
 * button.
 */
public abstract class CommodityEntryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseFrame;

  /**
   * A nested binding, not a View; reach its views through it.
   */
  @NonNull
  public final ListEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView commodityRecycler;

  @NonNull
  public final ImageView commodityImageAdd;

  protected CommodityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseFrame, ListEmptyLayoutBinding emptyView, RecyclerView commodityRecycler, ImageView commodityImageAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFrame = baseFrame;
    this.emptyView = emptyView;
    this.commodityRecycler = commodityRecycler;
    this.commodityImageAdd = commodityImageAdd;
  }
}
