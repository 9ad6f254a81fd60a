/*
 * Holds typed references for a quote entry form: a date input, three buttons, four autocomplete
 * pickers, a FAQ container and three rate pairs (minimum, high and general). Each pair is split
 * into a rate and a rate of income, and each of those has an EditText and a TextInputLayout with
 * the same suffix. A subclass finds the views once and passes them in a fixed parameter order to
 * the constructor, and the final fields keep them for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class QuotesToFillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button btnMarketPrice;

  @NonNull
  public final Button btnMsp;

  @NonNull
  public final Button btnSubmit;

  /**
   * The six rate EditTexts match the six til fields below by name. The constructor takes all six
   * EditTexts before any TextInputLayout, so its argument order does not follow the pairs.
   */
  @NonNull
  public final EditText edtGeneralRate;

  @NonNull
  public final EditText edtGeneralRateOfIncome;

  @NonNull
  public final EditText edtHighRate;

  @NonNull
  public final EditText edtHighRateOfIncome;

  @NonNull
  public final EditText edtMinimumRate;

  @NonNull
  public final EditText edtMinimumRateOfIncome;

  @NonNull
  public final LinearLayout linFaq;

  @NonNull
  public final InstantAutoComplete spnAgriculturalBrand;

  @NonNull
  public final InstantAutoComplete spnAgriculturalName;

  @NonNull
  public final InstantAutoComplete spnDimensions;

  @NonNull
  public final InstantAutoComplete spnFaq;

  @NonNull
  public final TextInputLayout tilGeneralRate;

  @NonNull
  public final TextInputLayout tilGeneralRateOfIncome;

  @NonNull
  public final TextInputLayout tilHighRate;

  @NonNull
  public final TextInputLayout tilHighRateOfIncome;

  @NonNull
  public final TextInputLayout tilMinimumRate;

  @NonNull
  public final TextInputLayout tilMinimumRateOfIncome;

  /**
   * The date input is the last constructor argument; it is named txtSelectDate there but stored as
   * edtDate.
   */
  @NonNull
  public final TextInputEditText edtDate;

  /**
   * Stores 22 views in the order the fields are declared. Several fields share a type, such as the
   * six EditTexts and the four autocompletes, so a subclass that passes arguments out of order
   * would put a view in the wrong field with no cast failure.
   */
  protected QuotesToFillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button btnMarketPrice, Button btnMsp, Button btnSubmit,
      EditText edtGeneralRate, EditText edtGeneralRateOfIncome, EditText edtHighRate,
      EditText edtHighRateOfIncome, EditText edtMinimumRate, EditText edtMinimumRateOfIncome,
      LinearLayout linFaq, InstantAutoComplete spnAgriculturalBrand,
      InstantAutoComplete spnAgriculturalName, InstantAutoComplete spnDimensions,
      InstantAutoComplete spnFaq, TextInputLayout tilGeneralRate, TextInputLayout tilGeneralRateOfIncome,
      TextInputLayout tilHighRate, TextInputLayout tilHighRateOfIncome, TextInputLayout tilMinimumRate,
      TextInputLayout tilMinimumRateOfIncome, TextInputEditText txtSelectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btnMarketPrice = btnMarketPrice;
    this.btnMsp = btnMsp;
    this.btnSubmit = btnSubmit;
    this.edtGeneralRate = edtGeneralRate;
    this.edtGeneralRateOfIncome = edtGeneralRateOfIncome;
    this.edtHighRate = edtHighRate;
    this.edtHighRateOfIncome = edtHighRateOfIncome;
    this.edtMinimumRate = edtMinimumRate;
    this.edtMinimumRateOfIncome = edtMinimumRateOfIncome;
    this.linFaq = linFaq;
    this.spnAgriculturalBrand = spnAgriculturalBrand;
    this.spnAgriculturalName = spnAgriculturalName;
    this.spnDimensions = spnDimensions;
    this.spnFaq = spnFaq;
    this.tilGeneralRate = tilGeneralRate;
    this.tilGeneralRateOfIncome = tilGeneralRateOfIncome;
    this.tilHighRate = tilHighRate;
    this.tilHighRateOfIncome = tilHighRateOfIncome;
    this.tilMinimumRate = tilMinimumRate;
    this.tilMinimumRateOfIncome = tilMinimumRateOfIncome;
    this.edtDate = txtSelectDate;
  }
}
