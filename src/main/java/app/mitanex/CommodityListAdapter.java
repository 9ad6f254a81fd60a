/*
 * Shows a list of Transaction rows, each with a reformatted date, a company name, the rate, the
 * quantity and a localized unit. The list passed to the constructor is kept by reference and read
 * by position during binding, so its current size is the item count. Every holder is a
 * CommodityViewHolder, built in onCreateViewHolder and cast back when binding.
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

import app.model.Transaction;
import app.util.AppUtils;

import com.jalrelia.R;

import java.util.ArrayList;

public class CommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    private final boolean showDate;
    ArrayList<Transaction> items;

    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView apmcName;
        public TextView rateText;
        public TextView unitText;
        public TextView quantityText;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.rowMitaNexDirectCommodityListTxtDate);
            this.apmcName = (TextView) itemView.findViewById(R.id.rowMitaNexDirectCommodityListTxtAPMCname);
            this.rateText = (TextView) itemView.findViewById(R.id.rowMitaNexDirectCommodityListTxtRate);
            this.unitText = (TextView) itemView.findViewById(R.id.rowMitaNexDirectCommodityListtxtValueUnit);
            this.quantityText = (TextView) itemView.findViewById(R.id.rowMitaNexDirectCommodityListTxtQuantity);
        }
    }

    /**
     * Accepts a FragmentActivity but stores it as a plain Activity, which is enough for the colour
     * lookup and the background helpers.
     */
    public CommodityListAdapter(FragmentActivity activity, ArrayList<Transaction> items, boolean showDate) {
        this.activity = activity;
        this.showDate = showDate;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only CommodityViewHolder instances,
        // whatever the view type.
        CommodityViewHolder cvh = (CommodityViewHolder) holder;

        LinearLayout r = (LinearLayout) holder.itemView.findViewById(R.id.linearRowMitaNexInfo);

        // The inner row layout gets the cell colour as its background on every bind, so recycled
        // rows are restyled too.
        AppUtils.setWhiteBackground(r, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        // Parses the stored timestamp in year-month-day hour:minute:second form and shows only
        // day/month/year, dropping the time.
        cvh.dateText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", items.get(position).date));

        cvh.apmcName.setText(items.get(position).companyNameE);

        // Concatenating with an empty string turns the number into text. A bare int passed to
        // setText would instead be treated as a string resource id.
        cvh.rateText.setText("" + items.get(position).rate);

        cvh.quantityText.setText("" + items.get(position).quantity);

        AppUtils.setLocalizedText(items.get(position).unitM, items.get(position).unitE, cvh.unitText);

        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_arrivalpricedirect_commodity_list, parent, false);

        return new CommodityViewHolder(itemView);
    }
}
