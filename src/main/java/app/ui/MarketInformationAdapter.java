/*
 * Lists MarketDetail entries in a RecyclerView, each row showing a date, a main market name, a
 * market name and an area. onCreateViewHolder inflates the row, and its holder caches the four
 * text views. onBindViewHolder styles the row, reformats the stored date and fills the names in
 * the current language through AppUtils.setLocalizedText. The list is held by reference, so its
 * size drives getItemCount directly.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import app.model.MarketDetail;
import app.util.AppUtils;

import java.util.ArrayList;

public class MarketInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<MarketDetail> items;

    public MarketInformationAdapter(FragmentActivity activity, ArrayList<MarketDetail> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_market_information, parent, false);
        return new MarketInformationViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketInformationViewHolder viewHolder = (MarketInformationViewHolder) holder;
        // The row layout is looked up on every bind instead of being cached in the holder. The ID
        // must exist in row_market_information.
        LinearLayout row = holder.itemView.findViewById(R.id.linearRowMarketInformation);
        AppUtils.setWhiteBackground(row, activity, 30, 0, activity.getColor(R.color.reyclerview_cell_bg));
        // marketDate must be in the "yyyy-MM-dd HH:mm:ss" form. It is shown as "dd/MM/yyyy",
        // dropping the time part.
        String dateShow = AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", items.get(position).marketDate);
        viewHolder.dateView.setText(dateShow);
        // Both name pairs pass the Mr name first and the En name second. clearBackground on
        // itemView runs last, after all text is set.
        AppUtils.setLocalizedText(items.get(position).mainMarketNameMr, items.get(position).mainMarketNameEn, ((MarketInformationViewHolder) holder).titleView);
        AppUtils.setLocalizedText(items.get(position).marketNameMr, items.get(position).marketNameEn, viewHolder.subtitleView);
        viewHolder.areaView.setText(items.get(position).area);
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class. subtitleView is private and final, yet it is still reachable from
     * onBindViewHolder because the enclosing class can access it.
     */
    public class MarketInformationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        private final TextView subtitleView;
        public TextView areaView;
        public TextView dateView;

        public MarketInformationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rowMarketInformation_txtMainMarketname);
            subtitleView = itemView.findViewById(R.id.rowMarketInformation_txtSubMarketname);
            areaView = itemView.findViewById(R.id.rowMarketInformation_txtArea);
            dateView = itemView.findViewById(R.id.rowMarketInformation_txtDate);
        }
    }
}
