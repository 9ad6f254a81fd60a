/*
 * Binds the layout holding the login_ ids into SearchFormBinding: mapBindings fills a ten-slot
 * array from the view tree, the private constructor passes the cast slots in SearchFormBinding's
 * parameter order, and the included toolbar_common binding is made a child. There are no variables
 * or observable fields, so executeBindings only clears the dirty flags and runs the toolbar's
 * pending bindings. hasPendingBindings and invalidateAll also reach into the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class LoginBindingImpl extends SearchFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root in slot 0 includes toolbar_common, whose binding goes to slot 1.
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    // Untagged views are found by these ids and placed in slots 2 to 9; a new id needs a slot
    // below the count of 10 passed to mapBindings.
    sViewsWithIds.put(R.id.linmain, 2);
    sViewsWithIds.put(R.id.login_edtUserName, 3);
    sViewsWithIds.put(R.id.login_txtForgot, 4);
    sViewsWithIds.put(R.id.login_edtPassword, 5);
    sViewsWithIds.put(R.id.edtcapctha, 6);
    sViewsWithIds.put(R.id.txtcaptcha, 7);
    sViewsWithIds.put(R.id.login_btnSubmit, 8);
    sViewsWithIds.put(R.id.login_txtNewUser, 9);
  }

  private long mDirtyFlags = -1L;

  public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument is slot 6 and the root is second, so each cast must match
    // SearchFormBinding's parameter order, not the slot order.
    super(bindingComponent, root, 1
        , (EditText) bindings[6]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (Button) bindings[8]
        , (EditText) bindings[5]
        , (EditText) bindings[3]
        , (ToolbarCommonBinding) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        );
    this.headerLayout.setTag(null);
    // Registers the toolbar binding as a child so its rebinds run through this binding.
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending work also keeps this binding pending.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so the rebind requested next refreshes both.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
