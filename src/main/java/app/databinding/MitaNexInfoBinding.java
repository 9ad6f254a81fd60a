/*
 * Holds the dashboard screen's views as public final fields for screens to use directly, plus the
 * toolbar's own binding. Subclasses pass each one once to this constructor; being final, they
 * never change afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the arrival and price information dashboard: a toolbar include and a tile list.
 */
public abstract class MitaNexInfoBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final LinearLayout linearMitaNexInfoDashboard;

  @NonNull
  public final RecyclerView mitaNexInfoRecyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observables the binding can watch.
   */
  protected MitaNexInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ToolbarCommonBinding toolbarCommon, LinearLayout linearMitaNexInfoDashboard, RecyclerView mitaNexInfoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarCommon = toolbarCommon;
    this.linearMitaNexInfoDashboard = linearMitaNexInfoDashboard;
    this.mitaNexInfoRecyclerView = mitaNexInfoRecyclerView;
  }
}
