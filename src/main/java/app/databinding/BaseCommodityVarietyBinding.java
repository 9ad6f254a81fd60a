/*
 * Abstract data-binding base holding final references to a RecyclerView and a district
 * AppCompatSpinner. A subclass constructor fills both once by passing the located views up, and
 * callers then read the two fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCommodityVarietyBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final AppCompatSpinner spinnerDistrict;

  protected BaseCommodityVarietyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatSpinner spinnerDistrict) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.spinnerDistrict = spinnerDistrict;
  }
}
