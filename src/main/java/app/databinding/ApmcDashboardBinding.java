/*
 * Holds typed references to a dashboard screen's five views: a recycler list, an app bar, a
 * coordinator layout, a linear container and a toolbar. A subclass finds each view once and passes
 * it to the constructor, so callers reach the views through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ApmcDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout linearDashboard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view as given, with no checks. The first three arguments go straight to
   * ViewDataBinding, where the local field count sets how many observable fields the binding can
   * watch.
   */
  protected ApmcDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dashboardList, AppBarLayout appBar, CoordinatorLayout coordinator,
      LinearLayout linearDashboard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardList = dashboardList;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.linearDashboard = linearDashboard;
    this.toolbar = toolbar;
  }
}
