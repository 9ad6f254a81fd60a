/*
 * Holds the seven views of the commodity district page as final public fields so screen code can
 * reach them without lookups. A generated subclass resolves each view from the inflated layout and
 * hands them to the protected constructor. The constructor passes the binding component, root and
 * local field count to ViewDataBinding before storing the views, and the fields do not change
 * after that.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

/**
 * View holder for the district list of one commodity: commodity dropdown, the rate unit row and
 * the list, with an empty-state include.
 */
public abstract class ArrivalDirectCommodityBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout commodityContainer;

  /**
   * A nested binding for the empty-state include, not a View; the subclass drives its pending
   * bindings together with this binding's own.
   */
  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextInputLayout commodityHintLayout;

  @NonNull
  public final InstantAutoComplete commoditySpinner;

  @NonNull
  public final LinearLayout rsLayout;

  @NonNull
  public final AppCompatTextView rsText;

  @NonNull
  public final RecyclerView commodityRecycler;

  /**
   * The subclass must pass the mapped views in this parameter order; swapping two arguments of the
   * same type, such as the two LinearLayouts, still compiles but binds the wrong view.
   */
  protected ArrivalDirectCommodityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commodityContainer, ListEmptyLayoutBinding emptyLayout, TextInputLayout commodityHintLayout, InstantAutoComplete commoditySpinner, LinearLayout rsLayout, AppCompatTextView rsText, RecyclerView commodityRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityContainer = commodityContainer;
    this.emptyLayout = emptyLayout;
    this.commodityHintLayout = commodityHintLayout;
    this.commoditySpinner = commoditySpinner;
    this.rsLayout = rsLayout;
    this.rsText = rsText;
    this.commodityRecycler = commodityRecycler;
  }
}
