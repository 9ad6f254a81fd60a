/*
 * Declares the typed view handles for a screen made of a RecyclerView, an included toolbar binding
 * and a CoordinatorLayout root. The constructor passes the binding bookkeeping to ViewDataBinding
 * and stores the three references, which ApmcProfileBindingImpl casts out of its inflated slot
 * array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ApmcProfileBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final ToolbarCommonBinding toolbarInclude;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  protected ApmcProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailRecycler, ToolbarCommonBinding toolbarInclude,
      CoordinatorLayout rootCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycler = detailRecycler;
    this.toolbarInclude = toolbarInclude;
    this.rootCoordinator = rootCoordinator;
  }

}
