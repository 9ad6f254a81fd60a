/*
 * Shows DailyArrival rows in a RecyclerView through a data-binding row layout. Rows whose item has
 * showInRed get red, blinking vehicleText, and taps on a row's icon go to the listener set with
 * setOnItemClickListener. The constructor used decides the fragment field, and only a
 * CommodityReportFragment host makes totalText visible. Every bind resets each styled view,
 * because holders are reused for other positions and keep their earlier state.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.fragment.CommodityReportFragment;
import com.jalrelia.fragment.DailyReportFragment;

import java.util.ArrayList;

import app.databinding.RowDailyArrivalBinding;
import app.model.DailyArrival;
import app.util.AppUtils;

public class ClickableListAdapter extends RecyclerView.Adapter<ClickableListAdapter.ItemViewHolder>{

    private ArrayList<DailyArrival> items;
    private Activity activity;
    /**
     * Assigned only by setOnItemClickListener. The icon click handler calls it with no null check,
     * so it has to be set before any icon can be tapped.
     */
    OnItemClickListener listener;
    /**
     * Stays null with the two-argument constructor. onBindViewHolder reads only its type.
     */
    Fragment fragment;

    public interface OnItemClickListener{
        void onItemClick(DailyArrival item, int position);
    }

    /**
     * Leaves fragment null, so totalText is hidden on every row.
     */
    public ClickableListAdapter(Activity activity, ArrayList<DailyArrival> commoditDetailData){
        this.activity = activity;
        this.items = commoditDetailData;
    }

    public ClickableListAdapter(CommodityReportFragment commodityReportFragment, Activity activity, ArrayList<DailyArrival> arrivalData) {
        this.activity = activity;
        this.items = arrivalData;
        this.fragment = commodityReportFragment;
    }

    public ClickableListAdapter(DailyReportFragment dailyReportFragment, Activity activity, ArrayList<DailyArrival> arrivalData) {
        this.activity = activity;
        this.items = arrivalData;
        this.fragment = dailyReportFragment;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated with the parent for layout parameters but not attached;
        // RecyclerView attaches the view itself.
        RowDailyArrivalBinding binding = RowDailyArrivalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // executePendingBindings inside bind applies the item at once, so the explicit view
        // settings below run after the binding has updated.
        holder.bind(items.get(position));

        LinearLayout linearLayout = holder.binding.rootLayout;
        // Runs on every bind, so a reused row always gets the cell background.
        AppUtils.setWhiteBackground(linearLayout, activity,0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        // Both branches set visibility, because a recycled holder keeps whatever it had for its
        // previous position.
        if(fragment != null && fragment instanceof CommodityReportFragment)
            holder.binding.totalText.setVisibility(View.VISIBLE);
        else
            holder.binding.totalText.setVisibility(View.GONE);

        // A new handler is set on each bind, so a reused holder reports the item it now shows.
        holder.binding.commodityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(items.get(position), position);
            }
        });

        AppUtils.clearBackground(holder.itemView);
        // Transient state keeps RecyclerView from treating the view as freely recyclable while its
        // blink animation may be running. onFailedToRecycleView clears it again.
        if (!holder.binding.vehicleText.hasTransientState())
            holder.binding.vehicleText.setHasTransientState(true);

        // Each branch resets colour, animation and driverText visibility, since a reused holder
        // may carry the other state.
        if(items.get(position).showInRed) {
            holder.binding.driverText.setVisibility(View.VISIBLE);
            holder.binding.vehicleText.setTextColor(ContextCompat.getColor(activity, R.color.color_red));
            AppUtils.startBlinkAnimation(holder.binding.vehicleText);
        }
        else {
            holder.binding.vehicleText.clearAnimation();
            holder.binding.vehicleText.setTextColor(ContextCompat.getColor(activity, R.color.color_lable));
            holder.binding.driverText.setVisibility(View.GONE);
        }

        // dateText gets the localized APMC name, not a date.
        holder.binding.dateText.setText(AppUtils.getLocalizedName(activity, items.get(position).apmcCode));
        // totalText gets the arrival date. It is reformatted from year-first with time to
        // day/month/year with no time.
        holder.binding.totalText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy", items.get(position).arrivalDate));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if(items == null) return 0;
        return items.size();
    }

    @Override
    public boolean onFailedToRecycleView(ItemViewHolder holder) {
        // Clears the flag set in onBindViewHolder. Returning true tells RecyclerView to recycle
        // the holder anyway.
        holder.binding.vehicleText.setHasTransientState(false);
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the binding, so onBindViewHolder reaches row views without findViewById.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final RowDailyArrivalBinding binding;

        ItemViewHolder(RowDailyArrivalBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        void bind(DailyArrival item) {
            binding.setItem(item);
            binding.executePendingBindings();
        }
    }
}
