/*
 * Holds typed references to the views of a profile screen, so callers reach them as fields instead
 * of looking each one up by id. A concrete subclass finds every view once, casts it and passes the
 * results into the protected constructor, which stores them in final fields that never change
 * afterwards. The ViewDataBinding base keeps the binding component, the root view and the count of
 * observed local fields from the first three arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

/**
 * Abstract with a protected constructor, so an instance exists only through a subclass that
 * supplies every found view.
 */
public abstract class ApmcProfileBinding2 extends ViewDataBinding {
  public final Button btnGo;

  public final LinearLayout rowLayout;

  public final LinearLayout generalInfoLayout;

  /**
   * Both selector fields are typed InstantAutoComplete, not an Android Spinner, whatever their
   * names suggest.
   */
  public final InstantAutoComplete spinnerApmc;

  public final InstantAutoComplete spinnerDistrict;

  public final TextView txtAddress;

  public final TextView txtAdministrator;

  public final TextView txtAdministratorMobileNo;

  public final TextView txtAnnualArrvialPrices;

  public final TextView txtAnnualIncomeExpense;

  public final TextView txtFaxno;

  public final TextView txtGeneralInfo;

  public final TextView txtImportantCommodities;

  /**
   * The only text field typed AppCompatTextView; every other txt field is a plain TextView.
   */
  public final AppCompatTextView txtInstallation;

  public final TextView txtLicense;

  public final TextView txtMarketFacilities;

  public final TextView txtMarketInfo;

  public final TextView txtMarketYardWarehouses;

  public final TextView txtPhone;

  public final TextView txtPincode;

  public final TextView txtSecratory;

  public final TextView txtSecratoryMobileNo;

  public final TextView txtSpeakerMobileNo;

  public final TextView txtSpeakerName;

  public final TextView txtStdcode;

  public final LinearLayout linApmcProfile;

  public final LinearLayout linearFragApmcProfile;

  /**
   * Input wrappers typed TextInputLayout; the subclass fills textInputDistrict from the view whose
   * id is spelled text_input_destrict.
   */
  public final TextInputLayout textInputApmc;

  public final TextInputLayout textInputDistrict;

  /**
   * Arguments are positional and must match the subclass call exactly: nineteen parameters share
   * the TextView type, so swapping two of them still compiles but puts each view into the other's
   * field, and the screen then shows values in the wrong places.
   */
  protected ApmcProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, LinearLayout rowLayout, LinearLayout generalInfoLayout,
      InstantAutoComplete spinnerApmc, InstantAutoComplete spinnerDistrict, TextView txtAddress,
      TextView txtAdministrator, TextView txtAdministratorMobileNo, TextView txtAnnualArrvialPrices,
      TextView txtAnnualIncomeExpense, TextView txtFaxno, TextView txtGeneralInfo,
      TextView txtImportantCommodities, AppCompatTextView txtInstallation, TextView txtLicense,
      TextView txtMarketFacilities, TextView txtMarketInfo, TextView txtMarketYardWarehouses,
      TextView txtPhone, TextView txtPincode, TextView txtSecratory, TextView txtSecratoryMobileNo,
      TextView txtSpeakerMobileNo, TextView txtSpeakerName, TextView txtStdcode,
      LinearLayout linApmcProfile, LinearLayout linearFragApmcProfile,
      TextInputLayout textInputApmc, TextInputLayout textInputDistrict) {
    // Must be the first statement, as Java requires; the base records component, root and local
    // field count before any of the view fields below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.rowLayout = rowLayout;
    this.generalInfoLayout = generalInfoLayout;
    this.spinnerApmc = spinnerApmc;
    this.spinnerDistrict = spinnerDistrict;
    this.txtAddress = txtAddress;
    this.txtAdministrator = txtAdministrator;
    this.txtAdministratorMobileNo = txtAdministratorMobileNo;
    this.txtAnnualArrvialPrices = txtAnnualArrvialPrices;
    this.txtAnnualIncomeExpense = txtAnnualIncomeExpense;
    this.txtFaxno = txtFaxno;
    this.txtGeneralInfo = txtGeneralInfo;
    this.txtImportantCommodities = txtImportantCommodities;
    this.txtInstallation = txtInstallation;
    this.txtLicense = txtLicense;
    this.txtMarketFacilities = txtMarketFacilities;
    this.txtMarketInfo = txtMarketInfo;
    this.txtMarketYardWarehouses = txtMarketYardWarehouses;
    this.txtPhone = txtPhone;
    this.txtPincode = txtPincode;
    this.txtSecratory = txtSecratory;
    this.txtSecratoryMobileNo = txtSecratoryMobileNo;
    this.txtSpeakerMobileNo = txtSpeakerMobileNo;
    this.txtSpeakerName = txtSpeakerName;
    this.txtStdcode = txtStdcode;
    this.linApmcProfile = linApmcProfile;
    this.linearFragApmcProfile = linearFragApmcProfile;
    this.textInputApmc = textInputApmc;
    this.textInputDistrict = textInputDistrict;
  }
}
