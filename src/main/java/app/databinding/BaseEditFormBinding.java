/*
 * Abstract data-binding base for a form of eleven EditText fields under a shared toolbar inside a
 * CoordinatorLayout, with a BuyerOffer as its bound model. A subclass supplies the views through
 * the constructor and implements setModel. The base only declares the mModel slot and never reads
 * it itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.model.BuyerOffer;

public abstract class BaseEditFormBinding extends ViewDataBinding {

  public final ToolbarCommonBinding toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final EditText editFirst;

  public final EditText editSecond;

  public final EditText editThird;

  public final EditText editFourth;

  public final EditText editFifth;

  public final EditText editSixth;

  public final EditText editSeventh;

  public final EditText editEighth;

  public final EditText editNinth;

  public final EditText editTenth;

  public final EditText editEleventh;

  /**
   * Bound model, protected so that the subclass can read it when it evaluates binding expressions.
   * It starts as null.
   */
  protected BuyerOffer mModel;

  protected BaseEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommonBinding toolbar, CoordinatorLayout coordinatorLayout, EditText editFirst,
      EditText editSecond, EditText editThird, EditText editFourth, EditText editFifth,
      EditText editSixth, EditText editSeventh, EditText editEighth, EditText editNinth,
      EditText editTenth, EditText editEleventh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.editFourth = editFourth;
    this.editFifth = editFifth;
    this.editSixth = editSixth;
    this.editSeventh = editSeventh;
    this.editEighth = editEighth;
    this.editNinth = editNinth;
    this.editTenth = editTenth;
    this.editEleventh = editEleventh;
  }

  /**
   * Entry point for supplying the BuyerOffer; each implementing subclass decides how the views are
   * refreshed from it.
   */
  public abstract void setModel(BuyerOffer model);
}
