/*
 * Binds one offer-detail row to a commodity detail record. The constructor maps 11 slots and
 * passes them to the superclass, clears the tags on the row and the five value texts, then marks
 * everything dirty. setCommodityDetail, or setVariable with id 8, stores the record, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock. If either 0x1
 * or 0x2 is set, it writes the quantity, rate and unit of measure into five texts, or clears all
 * five when the record is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.CommodityDetailData;

public class OfferDetailRowBindingImpl extends OfferDetailRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout includes no other layout, so no include table is needed.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_txt_commodity, 6);
    sViewsWithIds.put(R.id.row_txt_variety_type, 7);
    sViewsWithIds.put(R.id.row_txt_rateperunit, 8);
    sViewsWithIds.put(R.id.row, 9);
    sViewsWithIds.put(R.id.row1, 10);
  }

  public OfferDetailRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 11 slots: the root row at 0, the five bound texts at 1 to 5, and the five id views at 6 to
    // 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private OfferDetailRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so onFieldChange is never consulted. The casts follow the superclass
    // parameter order, for example slot 9 first and slot 10 second.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        );
    // Only views that executeBindings writes to are found by tag, so only their tags are cleared.
    this.rowLayout.setTag(null);
    this.unitText.setTag(null);
    this.priceText.setTag(null);
    this.grossText.setTag(null);
    this.labelText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 stands for a full rebind; executeBindings masks it together with the detail bit.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setCommodityDetail(CommodityDetailData CommodityDetail) {
    this.commodityDetail = CommodityDetail;
    synchronized(this) {
        // ORs in 0x1 rather than assigning, so a pending full rebind (0x2) is kept. After
        // construction and one set, the flags are 0x3.
        dirtyFlags |= 0x1L;
    }
    // Property id 8 is the same id setVariable routes to this setter.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is handled; for any other id it returns false and leaves the row unchanged.
    if (8 == variableId) {
      setCommodityDetail((CommodityDetailData) variable);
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
    long dirtyFlags;
    // Copying and zeroing under the lock means a set that arrives during the pass marks a fresh
    // rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    CommodityDetailData commodityDetail = this.commodityDetail;
    // 0x1: commodityDetail changed, 0x2: invalidateAll
    long commodityDetailDirty = dirtyFlags & 0x3L;
    String amountStr = null;
    String grossWeight;
    String priceStr;
    String typeName = null;

    if (commodityDetailDirty != 0) {
            Float amount;
            if (commodityDetail != null) {
                // String.valueOf formats the number as text; for example, a quantity of 25.0
                // becomes "25.0".
                grossWeight = String.valueOf(commodityDetail.quantity);
                priceStr = String.valueOf(commodityDetail.rate);
                typeName = commodityDetail.uom;
                // The amount text is taken from the same rate field as the price text, through a
                // Float whose toString gives matching text.
                amount = commodityDetail.rate;
            }
            else {
                grossWeight = null;
                priceStr = null;
                amount = null;
            }
            if (amount != null) {
                amountStr = amount.toString();
            }
    }
    else {
        grossWeight = null;
        priceStr = null;
    }
    if (commodityDetailDirty != 0) {
        // The unit of measure is written to two views, unitText and labelText.
        TextViewBindingAdapter.setText(this.unitText, typeName);
        TextViewBindingAdapter.setText(this.priceText, priceStr);
        TextViewBindingAdapter.setText(this.grossText, grossWeight);
        TextViewBindingAdapter.setText(this.labelText, typeName);
        // When the record is null, all five texts are set to null.
        TextViewBindingAdapter.setText(this.amountText, amountStr);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
