/*
 * Holds typed references for a search form screen: a search input, name and email inputs, a submit
 * button, header and footer containers, three text labels and an included toolbar binding. A
 * subclass supplies them once through the constructor, and the final fields expose them for direct
 * reads and listener setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText emailEdit;

  /**
   * This is a binding rather than a view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, LinearLayout headerLayout, LinearLayout footerLayout, Button submitButton,
      EditText nameEdit, EditText emailEdit, ToolbarCommonBinding toolbarInclude, TextView titleText,
      TextView subtitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }
}
