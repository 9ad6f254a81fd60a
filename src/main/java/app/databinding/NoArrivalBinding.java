/*
 * Holds typed references to a form with a date input, an autocomplete picker inside a text input
 * layout, a submit button, and a display row with a delete image and two TextViews. There are no
 * bindable values or nested bindings. A subclass passes every view once through the constructor,
 * and callers use the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class NoArrivalBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final InstantAutoComplete arrivalSpinner;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final RelativeLayout displayRow;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextInputLayout spinnerInputLayout;

  /**
   * The two TextViews (dateText, then reasonText) are matched by position only. The caller's casts
   * must follow this exact parameter order, or the date and reason views would be swapped without
   * any compile error.
   */
  protected NoArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, Button submitButton, RelativeLayout displayRow,
      InstantAutoComplete arrivalSpinner, TextInputEditText dateInput, ImageView deleteImage,
      TextView dateText, TextView reasonText, TextInputLayout spinnerInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.submitButton = submitButton;
    this.displayRow = displayRow;
    this.arrivalSpinner = arrivalSpinner;
    this.dateInput = dateInput;
    this.deleteImage = deleteImage;
    this.dateText = dateText;
    this.reasonText = reasonText;
    this.spinnerInputLayout = spinnerInputLayout;
  }
}
