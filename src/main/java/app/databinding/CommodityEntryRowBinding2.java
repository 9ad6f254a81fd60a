/*
 * Binds a CommodityItem to a commodity entry row and shows its name and grade in the language
 * picked by item.selected. setItem stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings then takes the flags and writes both texts if
 * either bit was set. Because selected is read as a plain field, flipping it shows on screen only
 * after a later setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.CommodityItem;

public class CommodityEntryRowBinding2 extends CommodityEntryRowBinding  {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The delete icon has an id but no binding expression, so mapBindings places it by id into
    // slot 3 of the four-slot array.
    sViewsWithIds.put(R.id.row_commodityentry_imgDelete, 3);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, which still
   * causes the first full write.
   */
  private long mDirtyFlags = -1L;

  public CommodityEntryRowBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommodityEntryRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to find these views, so no data-binding
    // markers are left on them.
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.detailText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(8, item) forwards to setItem and returns true. Any other id returns
    // false and leaves the binding unchanged, and a value that is not a CommodityItem throws
    // ClassCastException.
    if (8 == variableId) {
      setItem((CommodityItem) variable);
    } else {
      variableSet = false;
    }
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
    long dirtyFlags = 0;
    // The flags are copied and reset in one locked step, so a setItem that arrives during
    // execution sets fresh bits for the next pass instead of having them lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        boolean itemSelected = false;
        java.lang.String itemNameMr = null;
        java.lang.String itemDetailMr = null;
        java.lang.String itemNameEn = null;
        java.lang.String itemDetailEn = null;
        app.model.CommodityItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemSelected false and all four strings null.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                if (item != null) {
                    // read item.nameMr
                    itemNameMr = item.commodityNameMr;
                    // read item.detailMr
                    itemDetailMr = item.commodityGradeMr;
                }

                if (item != null) {
                    // read item.nameEn
                    itemNameEn = item.commodityNameEn;
                    // read item.detailEn
                    itemDetailEn = item.commodityGradeEn;
                }
        }
        java.lang.String itemNameMrTyItemNameEnItemSelectedNameTextText = null;
        java.lang.String itemDetailMrFloatDetailTextItemDetailEnDetailTextText = null;

        // selected=true (English) shows nameEn and detailEn; selected=false shows nameMr and detailMr.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemSelected ? itemNameEn : itemNameMr
                itemNameMrTyItemNameEnItemSelectedNameTextText = itemSelected ? itemNameEn : itemNameMr;
                // read itemSelected ? itemDetailEn : itemDetailMr
                itemDetailMrFloatDetailTextItemDetailEnDetailTextText = itemSelected ? itemDetailEn : itemDetailMr;
        }
        // Example: after invalidateAll the local flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // setText calls run even with no item and pass null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemNameMrTyItemNameEnItemSelectedNameTextText);
            TextViewBindingAdapter.setText(this.detailText, itemDetailMrFloatDetailTextItemDetailEnDetailTextText);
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
        // This overwrites rather than ORs: any pending 0x1 is replaced, but 0x2 alone still passes
        // the 0x3 test, so nothing is skipped.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public void setItem( CommodityItem item) {
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered for property id 8, then schedules executeBindings.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
