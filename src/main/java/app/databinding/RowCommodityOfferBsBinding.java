/*
 * Binds one offer row: the public constructor has mapBindings find the root and three id'd views,
 * and the private one passes them to the base, clears the root's binding tag and schedules a first
 * pass. The layout declares no variables or observed fields, so mDirtyFlags only records whether
 * that pass is still due, and executeBindings clears it without touching any view.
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
 * Binds row_commodity_offerbs: one commodity of the user's offer list with its delete image. The
 * adapter writes the texts from code.
 */
public class RowCommodityOfferBsBinding extends BaseCommodityEntryRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout; the two texts and the delete image take slots 1 to 3.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_commodityofferbs_txtRate, 1);
    sViewsWithIds.put(R.id.row_commodityofferbs_txtName, 2);
    sViewsWithIds.put(R.id.row_commodityofferbs_imgDelete, 3);
  }

  public RowCommodityOfferBsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowCommodityOfferBsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields; the base takes the delete image from slot 3 before the name text
    // in slot 2 and the rate text in slot 1, so these casts must follow the slots set above.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
