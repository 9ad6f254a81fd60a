/*
 * Holds typed references to a market detail screen: root and coordinator layouts, four inputs,
 * three selectors, a list, a submit button and the included toolbar's binding. A subclass passes
 * them to the protected constructor, which stores each in a final field that never changes
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.utils.InstantAutoComplete;

public abstract class MarketDetailBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final Button btnSubmit;

  public final EditText edtOne;

  /**
   * edtTwo is typed InstantAutoComplete, unlike edtOne, edtThree and edtFour, which are EditText.
   */
  public final InstantAutoComplete edtTwo;

  public final EditText edtThree;

  public final EditText edtFour;

  public final RecyclerView recyclerView;

  public final InstantAutoComplete spinnerCommodity;

  public final InstantAutoComplete spinnerVariety;

  public final InstantAutoComplete spinnerMarket;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  public final ToolbarCommonBinding toolbarCommon;

  /**
   * Four parameters share InstantAutoComplete (edtTwo and the three spinners) and three share
   * EditText, so a swap within either group compiles but puts views into the wrong fields.
   */
  protected MarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CoordinatorLayout coordinatorLayout, Button btnSubmit,
      EditText edtOne, InstantAutoComplete edtTwo, EditText edtThree, EditText edtFour,
      RecyclerView recyclerView, InstantAutoComplete spinnerCommodity,
      InstantAutoComplete spinnerVariety, InstantAutoComplete spinnerMarket,
      ToolbarCommonBinding toolbarCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.btnSubmit = btnSubmit;
    this.edtOne = edtOne;
    this.edtTwo = edtTwo;
    this.edtThree = edtThree;
    this.edtFour = edtFour;
    this.recyclerView = recyclerView;
    this.spinnerCommodity = spinnerCommodity;
    this.spinnerVariety = spinnerVariety;
    this.spinnerMarket = spinnerMarket;
    this.toolbarCommon = toolbarCommon;
  }
}
