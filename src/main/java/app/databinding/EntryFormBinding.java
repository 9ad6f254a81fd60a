/*
 * Holds typed references to a form with three text inputs, a submit button and two layouts; a
 * subclass passes the found views to the protected constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EntryFormBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final EditText edtOne;

  public final EditText edtTwo;

  public final EditText edtThree;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayoutSecond;

  /**
   * edtOne, edtTwo and edtThree share the EditText type, so swapping two of them compiles but
   * swaps which input each field reaches.
   */
  protected EntryFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit,
      EditText edtOne, EditText edtTwo, EditText edtThree, LinearLayout linearLayout,
      LinearLayout linearLayoutSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtOne = edtOne;
    this.edtTwo = edtTwo;
    this.edtThree = edtThree;
    this.linearLayout = linearLayout;
    this.linearLayoutSecond = linearLayoutSecond;
  }
}
