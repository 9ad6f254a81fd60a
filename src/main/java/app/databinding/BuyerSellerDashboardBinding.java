/*
 * Holds the dashboard's views as final public fields: the CoordinatorLayout root, the nested
 * toolbar binding, the tile layout and its list, and the offer heading and its list. A generated
 * subclass maps these from the layout and passes them in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the buyer/seller dashboard: menu tiles, then a heading and the list of offer
 * details below them.
 */
public abstract class BuyerSellerDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * A nested binding for the toolbar include rather than a View; reach the toolbar's own views
   * through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final LinearLayout dashboardLayout;

  @NonNull
  public final RecyclerView dashboardRecycler;

  @NonNull
  public final TextView offerDetailHeading;

  @NonNull
  public final RecyclerView offerDetailRecycler;

  /**
   * The two RecyclerView parameters share a type, so swapping them still compiles but puts the
   * tiles and the offers in each other's list.
   */
  protected BuyerSellerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, ToolbarCommonBinding toolbarCommon, LinearLayout dashboardLayout, RecyclerView dashboardRecycler, TextView offerDetailHeading, RecyclerView offerDetailRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbarCommon = toolbarCommon;
    this.dashboardLayout = dashboardLayout;
    this.dashboardRecycler = dashboardRecycler;
    this.offerDetailHeading = offerDetailHeading;
    this.offerDetailRecycler = offerDetailRecycler;
  }
}
