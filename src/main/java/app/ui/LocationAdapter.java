/*
 * RecyclerView adapter that lists FarmerRecord contacts with state, district, taluka, village,
 * name and mobile number. Each bind looks up the row's text views by id on the item view and
 * copies the record's fields into them. It then labels the name as a buyer's or a seller's
 * according to the record type.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.FarmerRecord;
import app.util.AppUtils;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    Context context;
    private ArrayList<FarmerRecord> items;

    public LocationAdapter(Context context, ArrayList<FarmerRecord> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list given to the constructor must not be null.
        return this.items.size();
    }

    public void onBindViewHolder(LocationAdapter.LocationViewHolder holder, final int position) {
        FarmerRecord farmerOffer = this.items.get(position);
        // Views are found by id on every bind rather than being held by the view holder.
        LinearLayout containerLayout = (LinearLayout) holder.itemView.findViewById(R.id.linearRowLocationBuySell);
        // Restyles the container with the cell background colour on each bind, because recycled
        // rows keep their earlier styling.
        AppUtils.setWhiteBackground(containerLayout, this.context, 10, 0, this.context.getColor(R.color.reyclerview_cell_bg));
        TextView stateName = (TextView) holder.itemView.findViewById(R.id.row_txt_stateName_location);
        TextView mobileName = (TextView) holder.itemView.findViewById(R.id.row_txt_mobileNo_location);
        TextView personName = (TextView) holder.itemView.findViewById(R.id.row_txt_personName_location);
        TextView distname = (TextView) holder.itemView.findViewById(R.id.row_txt_district_location);
        TextView talukaname = (TextView) holder.itemView.findViewById(R.id.row_txt_taluka_location);
        TextView villagename = (TextView) holder.itemView.findViewById(R.id.row__txt_village_location);
        TextView lblname = (TextView) holder.itemView.findViewById(R.id.lblName);
        stateName.setText(this.items.get(position).state);
        personName.setText(this.items.get(position).name);

        mobileName.setText(this.items.get(position).mobileNo);
        distname.setText(this.items.get(position).district);
        talukaname.setText(this.items.get(position).taluka);
        villagename.setText(this.items.get(position).village);
        // Surrounding whitespace is trimmed before comparing, so " B_USER " counts as a buyer.
        // Every other type, including an empty one, gets the seller label, and a null type throws
        // here.
        if (this.items.get(position).type.trim().equals("B_USER")) {
            lblname.setText(this.context.getResources().getString(R.string.buyers_name));
        } else {
            lblname.setText(this.context.getResources().getString(R.string.seller_name));
        }
    }

    public LocationAdapter.LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationAdapter.LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_buy_sell, parent, false));
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public LocationViewHolder(View v) {
            super(v);
            this.textView = (TextView) v.findViewById(R.id.textView);
        }
    }
}
