/*
 * Binds a list of TradeRecord rows to a RecyclerView, one inflated row per record.
 * onCreateViewHolder inflates the row layout, and the holder looks up its five text views once.
 * onBindViewHolder then fills those views from the record at the bound position and styles the
 * row. The list given to the constructor is kept by reference, so getItemCount reads the caller's
 * list as it stands.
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

import app.model.TradeRecord;

import app.util.AppUtils;

public class ArrivalDirectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    private final boolean enabled;
    ArrayList<TradeRecord> items;

    /**
     * Caches the row's text views so that binding a reused row does not search the view tree
     * again.
     */
    public class DirectListViewHolder extends RecyclerView.ViewHolder {
        public TextView apmcName;
        public TextView rate;
        public TextView date;
        public TextView quantity;
        public TextView valueUnit;

        public DirectListViewHolder(View view) {
            super(view);
            this.apmcName = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtAPMCname);
            this.rate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtRate);
            this.date = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtDate);
            this.quantity = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtQuantity);
            this.valueUnit = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListtxtValueUnit);
        }
    }

    public ArrivalDirectListAdapter(FragmentActivity fragmentActivity, ArrayList<TradeRecord> arrayList, boolean z) {
        this.activity = fragmentActivity;
        this.enabled = z;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read without a check.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates DirectListViewHolder.
        DirectListViewHolder directListViewHolder = (DirectListViewHolder) holder;
        AppUtils.setWhiteBackground((LinearLayout) holder.itemView.findViewById(R.id.linearRowMitaNexInfo), this.activity, 0, 0, this.activity.getColor(R.color.reyclerview_cell_bg));
        // The stored timestamp is parsed with the yyyy-MM-dd HH:mm:ss pattern and shown as
        // day/month/year, so the time of day is dropped.
        directListViewHolder.date.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", this.items.get(i).date));
        // Concatenating with an empty string turns the quantity into text, whatever its type.
        directListViewHolder.quantity.setText("" + this.items.get(i).quantity);
        // The name view always shows the English commodity name, whatever the language setting,
        // unlike the unit below.
        directListViewHolder.apmcName.setText(this.items.get(i).commodityNameEn);
        directListViewHolder.rate.setText("" + this.items.get(i).rate);
        // The unit text is chosen by language from unitMr and unitEn.
        AppUtils.setLocalizedText(this.items.get(i).unitMr, this.items.get(i).unitEn, ((DirectListViewHolder) holder).valueUnit);
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DirectListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_arrivalpricedirect_market_list, viewGroup, false));
    }
}
