/*
 * Holds typed references to a harvest chart screen: three radio buttons and their group, three
 * text inputs, a CalendarPickerView from the timessquare library, a submit button and the included
 * toolbar's binding. A subclass passes them positionally to the protected constructor, which
 * stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

public abstract class HarvestChartBinding extends ViewDataBinding {
  /**
   * Declared April, March, May, not calendar order, and the constructor takes them in that order,
   * so callers must pass the April button first.
   */
  public final RadioButton btnApril;

  public final RadioButton btnMarch;

  public final RadioButton btnMay;

  public final RadioGroup radioGroup;

  public final EditText edtExport;

  public final EditText edtLocal;

  public final EditText edtTotalProd;

  public final CoordinatorLayout coordinatorLayout;

  public final CalendarPickerView calendarView;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  public final ToolbarCommonBinding toolbarCommon;

  public final Button btnSubmit;

  /**
   * edtExport, edtLocal and edtTotalProd share the EditText type, so a swap among them compiles
   * but misplaces the inputs.
   */
  protected HarvestChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnApril, RadioButton btnMarch, RadioButton btnMay, RadioGroup radioGroup,
      EditText edtExport, EditText edtLocal, EditText edtTotalProd,
      CoordinatorLayout coordinatorLayout, CalendarPickerView calendarView,
      ToolbarCommonBinding toolbarCommon, Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApril = btnApril;
    this.btnMarch = btnMarch;
    this.btnMay = btnMay;
    this.radioGroup = radioGroup;
    this.edtExport = edtExport;
    this.edtLocal = edtLocal;
    this.edtTotalProd = edtTotalProd;
    this.coordinatorLayout = coordinatorLayout;
    this.calendarView = calendarView;
    this.toolbarCommon = toolbarCommon;
    this.btnSubmit = btnSubmit;
  }
}
