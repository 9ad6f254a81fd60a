/*
 * Holds typed references to a form layout: two LinearLayouts, a submit button, a checkbox and a
 * text view, nine EditTexts, two RadioButtons with a RadioGroup, and five InstantAutoComplete
 * inputs. Every field is final and set once by the protected constructor. A subclass must supply
 * all twenty-two views in the parameter order shown, after the binding component, root view and
 * local field count that go to ViewDataBinding. Reading what the user typed or chose is left to
 * callers through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.utils.InstantAutoComplete;

public abstract class SellerFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final EditText addressEdit;
    /**
     * City and state each have both a free-text EditText here and an InstantAutoComplete field
     * further down, so the two must not be confused when reading input.
     */
    @NonNull
    public final EditText cityEdit;
    @NonNull
    public final EditText stateEdit;
    @NonNull
    public final EditText pinEdit;
    @NonNull
    public final EditText panEdit;
    @NonNull
    public final EditText bankEdit;
    /**
     * maleRadio and femaleRadio are separate fields from genderGroup, which is declared between
     * them.
     */
    @NonNull
    public final RadioButton maleRadio;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final RadioButton femaleRadio;
    /**
     * Five InstantAutoComplete inputs follow, from category to country, in constructor order.
     */
    @NonNull
    public final InstantAutoComplete categoryInput;
    @NonNull
    public final InstantAutoComplete typeInput;
    @NonNull
    public final InstantAutoComplete cityInput;
    @NonNull
    public final InstantAutoComplete stateInput;
    @NonNull
    public final InstantAutoComplete countryInput;
    /**
     * Last constructor argument, after the five InstantAutoComplete inputs.
     */
    @NonNull
    public final TextView termsText;
  protected SellerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout footerLayout, Button submitButton,
      CheckBox termsCheckBox, EditText nameEdit, EditText mobileEdit, EditText emailEdit,
      EditText addressEdit, EditText cityEdit, EditText stateEdit, EditText pinEdit,
      EditText panEdit, EditText bankEdit, RadioButton maleRadio, RadioGroup genderGroup,
      RadioButton femaleRadio, InstantAutoComplete categoryInput, InstantAutoComplete typeInput,
      InstantAutoComplete cityInput, InstantAutoComplete stateInput,
      InstantAutoComplete countryInput, TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.submitButton = submitButton;
      this.termsCheckBox = termsCheckBox;
      this.nameEdit = nameEdit;
      this.mobileEdit = mobileEdit;
      this.emailEdit = emailEdit;
      this.addressEdit = addressEdit;
      this.cityEdit = cityEdit;
      this.stateEdit = stateEdit;
      this.pinEdit = pinEdit;
      this.panEdit = panEdit;
      this.bankEdit = bankEdit;
      this.maleRadio = maleRadio;
      this.genderGroup = genderGroup;
      this.femaleRadio = femaleRadio;
      this.categoryInput = categoryInput;
      this.typeInput = typeInput;
      this.cityInput = cityInput;
      this.stateInput = stateInput;
      this.countryInput = countryInput;
      this.termsText = termsText;
  }
}
