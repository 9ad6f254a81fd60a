/*
 * Turns a DailyArrival into the text and icon visibility of one row. setItem or setVariable stores
 * the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then snapshots and clears the flags, adapts the item with DailyArrivalRow.of,
 * converts its numeric fields with String.valueOf and picks either the normal or the alternate
 * labels before it writes every bound view. Tagged views occupy slots 0 to 25 of a 29-slot array,
 * and three id-only views fill slots 26 to 28.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.DailyArrival;

import com.jalrelia.R;

public class RowDailyArrivalBindingImpl extends RowDailyArrivalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These three views have no binding tag, so mapBindings finds them by id and puts them in
    // slots 26 to 28; the count of 29 leaves exactly enough room.
    sViewsWithIds.put(R.id.rowdailyarrival_txtCommodityNote, 26);
    sViewsWithIds.put(R.id.textView, 27);
    sViewsWithIds.put(R.id.textView2, 28);
  }

  /**
   * Bound views that the base class does not expose; executeBindings writes each of them.
   */
  private final TextView dateValueText;

  private final TextView quantityValueText;

  private final TextView unitPriceText;

  private final TextView grossText;

  private final TextView vehicleValueText;

  private final TextView driverValueText;

  private final TextView sellerValueText;

  private final TextView buyerValueText;

  private final TextView commodityText;

  private final TextView gradeText;

  private final TextView bagsText;

  private final TextView lotText;

  private final TextView notesText;

  private final TextView statusText;

  private final TextView rateText;

  private final TextView taxText;

  private final TextView amountText;

  /**
   * Bit 0x1 marks a new item and 0x2 marks a full invalidation, and both feed the 0x3 check in
   * executeBindings. Higher bits are only ever set on the local copy inside that method.
   */
  private long mDirtyFlags = -1L;

  public RowDailyArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private RowDailyArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. Slot numbers follow the
    // layout, not the parameter order; for example, dateText is slot 5 and totalText is slot 1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[13]
        );
    // Each setTag(null) removes the marker that mapBindings used to find a view, and every tagged
    // view from slot 0 to 25 is cleared in this block.
    this.rootLayout.setTag(null);
    this.dateValueText = (TextView) bindings[11];
    this.dateValueText.setTag(null);
    this.quantityValueText = (TextView) bindings[12];
    this.quantityValueText.setTag(null);
    this.unitPriceText = (TextView) bindings[14];
    this.unitPriceText.setTag(null);
    this.grossText = (TextView) bindings[15];
    this.grossText.setTag(null);
    this.vehicleValueText = (TextView) bindings[16];
    this.vehicleValueText.setTag(null);
    this.driverValueText = (TextView) bindings[17];
    this.driverValueText.setTag(null);
    this.sellerValueText = (TextView) bindings[18];
    this.sellerValueText.setTag(null);
    this.buyerValueText = (TextView) bindings[19];
    this.buyerValueText.setTag(null);
    this.commodityText = (TextView) bindings[20];
    this.commodityText.setTag(null);
    this.gradeText = (TextView) bindings[21];
    this.gradeText.setTag(null);
    this.bagsText = (TextView) bindings[22];
    this.bagsText.setTag(null);
    this.lotText = (TextView) bindings[23];
    this.lotText.setTag(null);
    this.notesText = (TextView) bindings[24];
    this.notesText.setTag(null);
    this.statusText = (TextView) bindings[25];
    this.statusText.setTag(null);
    this.rateText = (TextView) bindings[4];
    this.rateText.setTag(null);
    this.taxText = (TextView) bindings[6];
    this.taxText.setTag(null);
    this.amountText = (TextView) bindings[7];
    this.amountText.setTag(null);
    this.dateText.setTag(null);
    this.quantityText.setTag(null);
    this.unitText.setTag(null);
    this.priceText.setTag(null);
    this.commodityIcon.setTag(null);
    this.totalText.setTag(null);
    this.vehicleText.setTag(null);
    this.noteText.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first pass writes every view even before setItem is called;
    // with no item yet, each numeric field then shows "0".
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags matter, because the row has no child bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(@Nullable DailyArrival Item) {
    this.item = Item;
    synchronized(this) {
      // OR keeps a pending 0x2, so a queued full invalidation is not lost when an item arrives.
      mDirtyFlags |= 0x1L;
    }
    // 8 is the id this binding uses for the item variable, the same id that setVariable checks.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      // A null value passes through to setItem; a non-null object of another type makes the cast
      // throw ClassCastException.
      setItem((DailyArrival) variable);
    } else {
      // Other ids return false, which tells the caller this layout has no such variable.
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
    synchronized(this) {
      // Snapshotting and clearing under the lock means a setItem that arrives during the pass sets
      // 0x1 again and gets a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The result may be null, and every read below checks for that. With a null item the ints stay
    // 0, date and total stay null, and both booleans stay false.
    DailyArrivalRow item = DailyArrivalRow.of(this.item);
    String dateValueString = null;
    String quantityValueString = null;
    String unitPriceString = null;
    String grossString = null;
    String vehicleValueString = null;
    String driverValueString = null;
    String sellerValueString = null;
    String buyerValueString = null;
    String commodityValueString = null;
    String gradeString = null;
    String bagsString = null;
    String lotString = null;
    String notesString = null;
    String statusString = null;
    String taxString = null;
    String quantityString = null;
    String unitString = null;
    String priceString = null;
    String noteString = null;
    String date = null;
    String total = null;
    boolean useAltLabels = false;
    int iconVisibility = 0;
    // Values are recomputed only when the item changed or everything was invalidated; otherwise
    // every view keeps its current content.
    if ((dirtyFlags & 0x3L) != 0) {
      int dateValue = 0;
      int quantityValue = 0;
      int unitPrice = 0;
      int gross = 0;
      int vehicleValue = 0;
      int driverValue = 0;
      int sellerValue = 0;
      int buyerValue = 0;
      int commodityValue = 0;
      int grade = 0;
      int bags = 0;
      int lot = 0;
      int notes = 0;
      int status = 0;
      int tax = 0;
      int quantity = 0;
      int unit = 0;
      int price = 0;
      int note = 0;
      boolean iconHidden = false;
      // Each field is copied into a local so the later blocks and the view writes share one
      // snapshot of the item.
      if (item != null) {
        dateValue = item.dateValue;
        quantityValue = item.quantityValue;
        unitPrice = item.unitPrice;
        gross = item.gross;
        vehicleValue = item.vehicleValue;
        driverValue = item.driverValue;
        sellerValue = item.sellerValue;
        buyerValue = item.buyerValue;
        commodityValue = item.commodityValue;
        grade = item.grade;
        bags = item.bags;
        lot = item.lot;
        notes = item.notes;
        status = item.status;
        tax = item.tax;
        quantity = item.quantity;
        unit = item.unit;
        price = item.price;
        note = item.note;
        date = item.date;
        total = item.total;
        useAltLabels = item.useAltLabels;
        iconHidden = item.iconHidden;
      }
      // mark which label fields are read below
      if (useAltLabels) {
        // Alternate set: 0x20 is the amount label, 0x80 the vehicle label and 0x200 the rate
        // label.
        dirtyFlags |= 0x20L | 0x80L | 0x200L;
      }
      else {
        // Normal set: 0x10 is amount, 0x40 is vehicle and 0x100 is rate, so exactly one label of
        // each pair is read in a pass.
        dirtyFlags |= 0x10L | 0x40L | 0x100L;
      }
      dirtyFlags |= iconHidden ? 0x8L : 0x4L;
      // Each int is written as its decimal text; for example, a price of 120 becomes "120", -5
      // becomes "-5", and a missing item gives "0".
      dateValueString = String.valueOf(dateValue);
      quantityValueString = String.valueOf(quantityValue);
      unitPriceString = String.valueOf(unitPrice);
      grossString = String.valueOf(gross);
      vehicleValueString = String.valueOf(vehicleValue);
      driverValueString = String.valueOf(driverValue);
      sellerValueString = String.valueOf(sellerValue);
      buyerValueString = String.valueOf(buyerValue);
      commodityValueString = String.valueOf(commodityValue);
      gradeString = String.valueOf(grade);
      bagsString = String.valueOf(bags);
      lotString = String.valueOf(lot);
      notesString = String.valueOf(notes);
      statusString = String.valueOf(status);
      taxString = String.valueOf(tax);
      quantityString = String.valueOf(quantity);
      unitString = String.valueOf(unit);
      priceString = String.valueOf(price);
      noteString = String.valueOf(note);
      // 8 is View.GONE; otherwise iconVisibility stays 0, which is View.VISIBLE, so a null item
      // shows the icon.
      if (iconHidden) {
          iconVisibility = 8;
      }
    }
    String rateLabel = null;
    // Read only when 0x100 was set above, that is, when useAltLabels is false; the five blocks
    // that follow do the same with their own bits.
    if ((dirtyFlags & 0x100L) != 0) {
      if (item != null) {
        rateLabel = item.rateLabel;
      }
    }
    String rateAltLabel = null;
    if ((dirtyFlags & 0x200L) != 0) {
      if (item != null) {
        rateAltLabel = item.rateAltLabel;
      }
    }
    String amountAltLabel = null;
    if ((dirtyFlags & 0x20L) != 0) {
      if (item != null) {
        amountAltLabel = item.amountAltLabel;
      }
    }
    String amountLabel = null;
    if ((dirtyFlags & 0x10L) != 0) {
      if (item != null) {
        amountLabel = item.amountLabel;
      }
    }
    String vehicleLabel = null;
    if ((dirtyFlags & 0x40L) != 0) {
      if (item != null) {
        vehicleLabel = item.vehicleLabel;
      }
    }
    String vehicleAltLabel = null;
    if ((dirtyFlags & 0x80L) != 0) {
      if (item != null) {
        vehicleAltLabel = item.vehicleAltLabel;
      }
    }
    String vehicleLabelText = null;
    String rateLabelText = null;
    String amountLabelText = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // Each ternary picks the label whose bit was set, so the unread partner, which is still
      // null, is never used. Example: useAltLabels false and rateLabel "Rate" give rateText "Rate"
      // while rateAltLabel stays null.
      vehicleLabelText = useAltLabels ? vehicleAltLabel : vehicleLabel;
      rateLabelText = useAltLabels ? rateAltLabel : rateLabel;
      amountLabelText = useAltLabels ? amountAltLabel : amountLabel;
    }

    // All views are written under the same 0x3 condition that computed their values, so a pass
    // never mixes old and new fields.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValueText, dateValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityValueText, quantityValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceText, unitPriceString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grossText, grossString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleValueText, vehicleValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverValueText, driverValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerValueText, sellerValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerValueText, buyerValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commodityText, commodityValueString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeText, gradeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bagsText, bagsString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lotText, lotString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, notesString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, rateLabelText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, taxString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountLabelText);
      // dateText gets the item's date string unchanged, whereas dateValueText gets the converted
      // int.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, quantityString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, unitString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
      // GONE also removes the icon's space from the row, not just its drawing.
      this.commodityIcon.setVisibility(iconVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, total);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleText, vehicleLabelText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteString);
    }
  }
}
