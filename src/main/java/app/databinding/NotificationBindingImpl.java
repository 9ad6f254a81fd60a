/*
 * Builds the notification screen binding: a recycler list and an included empty-state row inside a
 * relative layout. The root linear layout at slot 0, the recycler at slot 3 and the empty row at
 * slot 2 go to the superclass; the relative layout at slot 1 is kept privately. invalidateAll
 * marks the binding dirty, cascades to the empty row and requests a rebind. executeBindings clears
 * the flag and binds only the empty row, so list content is not set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

public class NotificationBindingImpl extends RecyclerEmptyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 slots: root 0, relative layout 1, empty row 2, recycler 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notification_recyclerview, 3);
  }

  private final RelativeLayout notificationLayout;

  public NotificationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (ListEmptyLayoutBinding) bindings[2]
        );
    // The root comes through the superclass field and is found by tag, so its tag is cleared here
    // after mapping.
    this.rootLayout.setTag(null);
    this.notificationLayout = (RelativeLayout) bindings[1];
    this.notificationLayout.setTag(null);
    // Registers the empty row as a child, so its rebinds run only through this binding.
    setContainedBinding(emptyLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit used; it keeps hasPendingBindings true until the next pass.
        dirtyFlags = 0x2L;
    }
    // Cascades so the empty row is rebound in the same pass.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A change still pending in the empty row counts as pending here.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set; nothing is stored.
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
        dirtyFlags = 0;
    }
    // The empty row is the only thing bound in this pass.
    ViewDataBinding.executeBindingsOn(this.emptyLayout);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
