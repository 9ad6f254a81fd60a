/*
 * Holds typed references to a form layout, each set once by the protected constructor. The layout
 * has two input layouts with two text fields, two radio buttons with a radio group, a list, a
 * submit button and two included empty-list rows. The two included rows share the
 * ListEmptyLayoutBinding type and differ only by field name and constructor position, so a
 * subclass must pass them in the second and fifth view positions.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TradeFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    /**
     * Both includes share a type, so swapping firstInclude and secondInclude would still compile.
     */
    @NonNull
    public final ListEmptyLayoutBinding firstInclude;
    @NonNull
    public final LinearLayout firstLayout;
    /**
     * TextInputEditText fields, separate from the TextInputLayout fields at the end of the list.
     */
    @NonNull
    public final TextInputEditText firstEdit;
    @NonNull
    public final ListEmptyLayoutBinding secondInclude;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final TextInputEditText secondEdit;
    @NonNull
    public final AppCompatRadioButton firstRadio;
    @NonNull
    public final AppCompatRadioButton secondRadio;
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * Declared last along with secondInputLayout, though firstEdit and secondEdit come much
     * earlier.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
  protected TradeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ListEmptyLayoutBinding firstInclude, LinearLayout firstLayout,
      TextInputEditText firstEdit, ListEmptyLayoutBinding secondInclude, LinearLayout secondLayout,
      RecyclerView listRecycler, TextInputEditText secondEdit, AppCompatRadioButton firstRadio,
      AppCompatRadioButton secondRadio, RadioGroup radioGroup, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
      this.submitButton = submitButton;
      this.firstInclude = firstInclude;
      this.firstLayout = firstLayout;
      this.firstEdit = firstEdit;
      this.secondInclude = secondInclude;
      this.secondLayout = secondLayout;
      this.listRecycler = listRecycler;
      this.secondEdit = secondEdit;
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
      this.radioGroup = radioGroup;
      this.firstInputLayout = firstInputLayout;
      this.secondInputLayout = secondInputLayout;
  }
}
