/*
 * Holds typed references to a form's views: two autocomplete pickers, four EditTexts, two
 * TextInputLayouts, a button, two LinearLayouts, a coordinator layout and a nested toolbar
 * binding. A subclass fills every view field once through the constructor. The class also keeps
 * four bindable values: three nullable Boolean flags and an int view state. Getters read these
 * protected fields directly, but setting goes through abstract setters, so the subclass decides
 * what a change triggers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.utils.InstantAutoComplete;

public abstract class AddOfferToSellBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final InstantAutoComplete commoditySpinner;

  @NonNull
  public final EditText rateEdit;

  @NonNull
  public final InstantAutoComplete varietySpinner;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextInputLayout offerInputLayout;

  @NonNull
  public final EditText offerTillEdit;

  @NonNull
  public final TextInputLayout rateInputLayout;

  @NonNull
  public final EditText qtyEdit;

  @NonNull
  public final EditText unitEdit;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  /**
   * This flag and the next two are boxed Booleans, so each reads as null until its setter runs.
   * Callers that unbox the getters must handle null.
   */
  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsEnabled;

  /**
   * This is a primitive int, so unlike the flags it reads as 0 before any setViewState call.
   */
  @Bindable
  protected int mViewState;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Views arrive in a different order from the field declarations. Several parameters share a
   * type: four EditTexts, two autocompletes, two TextInputLayouts and two LinearLayouts. A swapped
   * argument would compile but wire the wrong view.
   */
  protected AddOfferToSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button addButton, EditText offerTillEdit, EditText qtyEdit,
      EditText rateEdit, EditText unitEdit, InstantAutoComplete commoditySpinner,
      InstantAutoComplete varietySpinner, TextInputLayout offerInputLayout,
      TextInputLayout rateInputLayout, ToolbarCommonBinding toolbar, LinearLayout offerLayout,
      CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.offerTillEdit = offerTillEdit;
    this.qtyEdit = qtyEdit;
    this.rateEdit = rateEdit;
    this.unitEdit = unitEdit;
    this.commoditySpinner = commoditySpinner;
    this.varietySpinner = varietySpinner;
    this.offerInputLayout = offerInputLayout;
    this.rateInputLayout = rateInputLayout;
    this.toolbar = toolbar;
    this.offerLayout = offerLayout;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * The setter is abstract, so the subclass alone decides whether storing a value also schedules a
   * rebind. The getters below only read the field.
   */
  public abstract void setIsEmpty(@Nullable Boolean item);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setIsLoading(@Nullable Boolean item);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsEnabled(@Nullable Boolean item);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setViewState(int viewState);

  public int getViewState() {
    return mViewState;
  }
}
