/*
 * Abstract data-binding base for a daily report form. It holds a date input, a submit button, a
 * RecyclerView for results, a commodity-wise row, a price-fix row, three rate labels and an
 * included empty-list layout. A subclass constructor passes the located views in once, and callers
 * then reach them through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseDailyReportBinding extends ViewDataBinding {

  public final Button submitButton;

  public final LinearLayout priceFixRow;

  public final RecyclerView recyclerView;

  public final TextInputEditText txtFromDate;

  public final LinearLayout linCommodityWise;

  /**
   * This holds a nested binding object rather than a view; the included layout's own views are
   * reached through that object's fields.
   */
  public final ListEmptyLayoutBinding toolbarRow;

  public final TextView rateLowText;

  public final TextView rateRText;

  public final TextView rateAvgText;

  protected BaseDailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, LinearLayout priceFixRow, RecyclerView recyclerView,
      TextInputEditText txtFromDate, LinearLayout linCommodityWise,
      ListEmptyLayoutBinding toolbarRow, TextView rateLowText, TextView rateRText,
      TextView rateAvgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.priceFixRow = priceFixRow;
    this.recyclerView = recyclerView;
    this.txtFromDate = txtFromDate;
    this.linCommodityWise = linCommodityWise;
    this.toolbarRow = toolbarRow;
    this.rateLowText = rateLowText;
    this.rateRText = rateRText;
    this.rateAvgText = rateAvgText;
  }
}
