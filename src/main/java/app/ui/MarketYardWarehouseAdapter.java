/*
 * Lists WarehouseCategory entries in a RecyclerView, each row showing a category name, a warehouse
 * count and a capacity. onCreateViewHolder inflates the row, and the holder caches its three text
 * views. onBindViewHolder styles the row layout, sets the localized category name and copies the
 * two preformatted strings. The list is kept by reference, so getItemCount follows its current
 * size.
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

import app.model.WarehouseCategory;
import app.util.AppUtils;

import java.util.ArrayList;

public class MarketYardWarehouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<WarehouseCategory> items;

    public MarketYardWarehouseAdapter(FragmentActivity activity, ArrayList<WarehouseCategory> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_marketyard_warehouses, parent, false);
        return new MarketYardWarehouseViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketYardWarehouseViewHolder viewHolder = (MarketYardWarehouseViewHolder) holder;
        // The row layout is found on each bind rather than cached. The ID must exist in
        // row_marketyard_warehouses.
        LinearLayout row = holder.itemView.findViewById(R.id.linearRowMarketYardWareHouse);
        AppUtils.setWhiteBackground(row, activity, 30, 0, activity.getColor(R.color.reyclerview_cell_bg));

        // categoryNameM is passed first and categoryNameE second, the order
        // AppUtils.setLocalizedText takes throughout these adapters.
        AppUtils.setLocalizedText(items.get(position).categoryNameM, items.get(position).categoryNameE, ((MarketYardWarehouseViewHolder) holder).categoryView);
        // The count and capacity are set as stored strings, with no number formatting here.
        viewHolder.warehouseCountView.setText(items.get(position).noOfWareHouseStr);
        viewHolder.capacityView.setText(items.get(position).capacityOfWareHouseStr);
        // Runs last, after the row layout styling and the text have been applied.
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class. Its three lookups run once per inflated row.
     */
    public class MarketYardWarehouseViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryView;
        public TextView warehouseCountView;
        public TextView capacityView;

        public MarketYardWarehouseViewHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.row_marketyard_warehouses_txtcategoryName);
            warehouseCountView = itemView.findViewById(R.id.row_marketyard_warehouses_txtnoofwarehouses);
            capacityView = itemView.findViewById(R.id.row_marketyard_warehouses_txtcapacity);
        }
    }
}
