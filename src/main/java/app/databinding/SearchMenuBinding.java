/*
 * Holds the search screen's views as final public fields: the Go button, the search field, the
 * list container, the result RecyclerView, and the bindings of the toolbar and empty-state
 * includes. Each field is set once in the constructor. The class declares no bound variables and
 * no inflate method, so the views come from a subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the dashboard search screen: a search field and Go button over the result list,
 * with toolbar and empty-state includes.
 */
public abstract class SearchMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * The included empty-state layout's own binding, reached through this field.
   */
  @NonNull
  public final ListEmptyLayoutBinding emptyLayoutBinding;

  @NonNull
  public final RecyclerView itemRecycler;

  protected SearchMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ToolbarCommonBinding toolbarCommon, CoordinatorLayout rootLayout,
      ConstraintLayout searchLayout, EditText searchEdit, LinearLayout listLayout,
      ListEmptyLayoutBinding emptyLayoutBinding, RecyclerView itemRecycler) {
    // The local field count goes to the base class as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.toolbarCommon = toolbarCommon;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.searchEdit = searchEdit;
    this.listLayout = listLayout;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.itemRecycler = itemRecycler;
  }
}
