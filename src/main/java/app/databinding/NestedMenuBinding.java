/*
 * Holds the nested menu screen's root layout, toolbar binding and entry list as public final
 * fields. The subclass sets each one once through the constructor, so screens reach them without
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the nested menu screen: a toolbar include over the list of menu entries.
 */
public abstract class NestedMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final RecyclerView menuRecycler;

  /**
   * The arguments map one to one onto the fields in the order given.
   */
  protected NestedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ToolbarCommonBinding toolbarCommon, RecyclerView menuRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbarCommon = toolbarCommon;
    this.menuRecycler = menuRecycler;
  }
}
