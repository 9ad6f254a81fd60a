/*
 * Abstract holder for a market entry form: a submit button, text fields for name, phone, address,
 * city, pin, state and country, two auto-complete pickers for district and market, and the layouts
 * around them. A subclass resolves the views and passes them all to the protected constructor.
 * Nothing here validates or reads the inputs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class MarketFormBinding extends ViewDataBinding {
  public final TextInputLayout inputLayout;

  public final Button submitButton;

  public final EditText nameEdit;

  public final EditText phoneEdit;

  public final EditText addressEdit;

  public final EditText cityEdit;

  public final EditText pinEdit;

  public final EditText stateEdit;

  public final EditText countryEdit;

  public final InstantAutoComplete districtInput;

  public final InstantAutoComplete marketInput;

  public final RelativeLayout formLayout;

  /**
   * Seven EditText parameters sit next to each other, so a swapped pair still compiles and
   * silently points two fields at each other's views. Keep the order matched to the subclass's
   * casts.
   */
  protected MarketFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, Button submitButton, EditText nameEdit, EditText phoneEdit,
      EditText addressEdit, EditText cityEdit, EditText pinEdit, EditText stateEdit,
      EditText countryEdit, InstantAutoComplete districtInput, InstantAutoComplete marketInput,
      RelativeLayout formLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.pinEdit = pinEdit;
    this.stateEdit = stateEdit;
    this.countryEdit = countryEdit;
    this.districtInput = districtInput;
    this.marketInput = marketInput;
    this.formLayout = formLayout;
  }
}
