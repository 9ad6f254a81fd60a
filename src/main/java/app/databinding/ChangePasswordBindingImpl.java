/*
 * Maps the change password layout into six slots: 0 is the root LinearLayout, 1 an inner
 * LinearLayout, 2 to 4 the old, new and confirm password fields, and 5 the submit button. The
 * private constructor hands these to EntryFormBinding in that base's parameter order, which is not
 * the slot order. With no variables or includes, the dirty flags only track that a rebind is due,
 * and executeBindings clears them without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

/**
 * Binds the change password form: old, new and confirmed password and the submit button. No
 * variables and no includes.
 */
public class ChangePasswordBindingImpl extends EntryFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearChangePassword, 1);
    sViewsWithIds.put(R.id.changepass_edtoldpass, 2);
    sViewsWithIds.put(R.id.changepass_edtnewpass, 3);
    sViewsWithIds.put(R.id.changepass_edtconfirmpass, 4);
    sViewsWithIds.put(R.id.changepass_btnSubmit, 5);
  }

  public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of six covers the root, the unlisted slot 1 and the five id slots up to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button comes first and the two layouts last: the arguments follow the base constructor,
    // not the slot numbers.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        );
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so any earlier bits are replaced by 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so any id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
