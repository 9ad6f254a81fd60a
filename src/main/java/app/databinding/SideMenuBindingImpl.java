/*
 * Maps menu_header's root and four views into the fields of SideMenuBinding and tracks only a
 * pending-pass flag. The constructor looks up five slots by id, passes them to the base class,
 * clears the root's tag and calls invalidateAll. Since no variables are declared, executeBindings
 * writes nothing and only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

/**
 * Binds menu_header. The root is the sidemenu layout, whose background the activity sets by theme.
 */
public class SideMenuBindingImpl extends SideMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root (sidemenu); the welcome text and the three buttons take slots 1 to 4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guestName, 1);
    sViewsWithIds.put(R.id.btnSettings, 2);
    sViewsWithIds.put(R.id.btnlogout, 3);
    sViewsWithIds.put(R.id.btnClose, 4);
  }

  public SideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are filled: the root at 0 plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order differs from slot order: logout comes from slot 3, settings from slot 2,
    // close from slot 4 and the welcome text from slot 1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        );
    // sidemenu is the slot 0 root; its tag is cleared once it is captured.
    this.sidemenu.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and marks one pending pass with nothing to bind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, nothing is observed and false is returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the whole pass, after which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
