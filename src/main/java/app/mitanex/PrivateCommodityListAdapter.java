/*
 * Binds TradeRecordAlt arrival records to a RecyclerView, one row per record, with company,
 * variety, low, high and modal rates, date, quantity and unit. The holder looks up its eight text
 * views once, and onBindViewHolder fills them from the record at the bound position. Rates are cut
 * at the first dot, while the date and quantity are shown as they come. The list given to the
 * constructor is kept by reference.
 */
package app.mitanex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.TradeRecordAlt;

import app.util.AppUtils;

public class PrivateCommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    private final boolean enabled;
    ArrayList<TradeRecordAlt> items;

    /**
     * Holds the eight text views of one row. Each id must exist in
     * row_arrivalpriceprivate_commodity_list, or findViewById leaves that field null.
     */
    public class PrivateCommodityViewHolder extends RecyclerView.ViewHolder {
        public TextView apmcName;
        public TextView highRate;
        public TextView modalRate;
        public TextView date;
        public TextView quantity;
        public TextView unit;
        public TextView valueRate;
        public TextView variety;

        public PrivateCommodityViewHolder(View view) {
            super(view);
            this.apmcName = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtAPMCname);
            this.variety = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtVarietyname);
            this.valueRate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListtxtValuelrate);
            this.highRate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxthrate);
            this.modalRate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtmodal);
            this.date = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtDate);
            this.quantity = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtQty);
            this.unit = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtUnit);
        }
    }

    public PrivateCommodityListAdapter(FragmentActivity fragmentActivity, ArrayList<TradeRecordAlt> arrayList, boolean z) {
        this.activity = fragmentActivity;
        this.enabled = z;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because its size is read without a check.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        PrivateCommodityViewHolder privateCommodityViewHolder = (PrivateCommodityViewHolder) holder;
        AppUtils.setWhiteBackground((LinearLayout) holder.itemView.findViewById(R.id.linearRowMitaNexInfo), this.activity, 0, 0, this.activity.getColor(R.color.reyclerview_cell_bg));
        // The date string is shown as stored, unlike ArrivalDirectListAdapter, which reformats its
        // date.
        privateCommodityViewHolder.date.setText(this.items.get(i).date);
        // String.valueOf followed by a split on a literal dot keeps only the text before the first
        // dot, so decimals are dropped without rounding. For example, 2450.75 shows as 2450, and a
        // value with no dot shows whole.
        privateCommodityViewHolder.highRate.setText(String.valueOf(this.items.get(i).highRate).split("\\.")[0]);
        // The low rate goes into the valueRate view with the same truncation.
        privateCommodityViewHolder.valueRate.setText(String.valueOf(this.items.get(i).lowRate).split("\\.")[0]);
        // The variety view shows the variety name in the chosen language, like the unit.
        AppUtils.setLocalizedText(this.items.get(i).varietyMr, this.items.get(i).varietyEn, privateCommodityViewHolder.variety);
        // Quantity is shown in full, without the cut applied to the rates.
        privateCommodityViewHolder.quantity.setText(String.valueOf(this.items.get(i).quantity));
        privateCommodityViewHolder.modalRate.setText(String.valueOf(this.items.get(i).modalRate).split("\\.")[0]);
        // companyNameEn fills the view held as apmcName, and only in English.
        privateCommodityViewHolder.apmcName.setText(this.items.get(i).companyNameEn);
        AppUtils.setLocalizedText(this.items.get(i).unitMr, this.items.get(i).unitEn, ((PrivateCommodityViewHolder) holder).unit);
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PrivateCommodityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_arrivalpriceprivate_commodity_list, viewGroup, false));
    }
}
