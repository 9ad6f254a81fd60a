/*
 * Lists Bazaar items through a data-bound row layout and opens a detail screen for the tapped
 * market. Each row's holder keeps its generated binding, and binding the Bazaar as the view model
 * fills the row. After that the start date text is set by hand, and a click listener is attached
 * that starts FarmerMarketInfodetailActivity with that row's bazaarId.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.activity.FarmerMarketInfodetailActivity;

import java.util.ArrayList;

import app.databinding.FarmerMarketInfoBinding;
import app.model.Bazaar;
import app.util.AppUtils;

public class FarmerMarketAdapter extends RecyclerView.Adapter<FarmerMarketAdapter.FarmerMarketHolder> {

    private ArrayList<Bazaar> items;
    private Activity activity;

    public FarmerMarketAdapter(Activity activity, ArrayList<Bazaar> items) {
        this.activity=activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(FarmerMarketHolder holder, final int position) {
        holder.bindItem(items.get(position));
        // Runs after bindItem, so this converted date is written after whatever the binding
        // applied for the row.
        holder.binding.infoText5.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss","dd/MM/yyyy",items.get(position).startDate));
        // The listener captures the position from this bind; items.get reads the list only when
        // the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(activity, FarmerMarketInfodetailActivity.class);
                i.putExtra("bazaarId",items.get(position).bazaarId);
                AppUtils.startActivityWithAnim(i,activity);
            }
        });
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public FarmerMarketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FarmerMarketInfoBinding binding =
                FarmerMarketInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FarmerMarketHolder(binding);
    }

    class FarmerMarketHolder extends RecyclerView.ViewHolder {

        private final FarmerMarketInfoBinding binding;

        FarmerMarketHolder(FarmerMarketInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindItem(Bazaar Item) {
            binding.setViewModel(Item);
            binding.executePendingBindings();
        }
    }
}
