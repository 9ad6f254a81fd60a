/*
 * Creates the concrete binding for the settings layout. mapBindings fills a six-slot array with
 * the root in slot 0 and five views found by id in slots 1 to 5, and the private constructor casts
 * these into the base-class fields. There are no variables, expressions or includes, so a binding
 * pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class SettingBindingImpl extends SettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Every slot must stay below the count of 6 passed to mapBindings.
    sViewsWithIds.put(R.id.setting_switch, 1);
    sViewsWithIds.put(R.id.theme2, 2);
    sViewsWithIds.put(R.id.theme1, 3);
    sViewsWithIds.put(R.id.setting_txtSync, 4);
    sViewsWithIds.put(R.id.setting_txtDeleteAccount, 5);
  }

  private long mDirtyFlags = -1L;

  public SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. The arguments follow
    // SettingBinding's parameter order, so slot 5 is the third view argument and slot 2 is the
    // last.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (SwitchCompat) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        );
    // Clears the marker that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Clearing the flags is the whole pass; hasPendingBindings then returns false until the
        // next invalidateAll.
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used here; it is set now and cleared by the pass that requestRebind
        // schedules.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
