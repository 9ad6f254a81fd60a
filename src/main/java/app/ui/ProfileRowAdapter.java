/*
 * Lists Farmer records through the generated RowFarmerMarketInfoDetailBinding, with no click
 * handling. onCreateViewHolder inflates the binding and keeps it in a ProfileRowHolder.
 * onBindViewHolder sets the Farmer at that position as the binding's item, applies it at once and
 * then calls clearBackground on the row.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.RowFarmerMarketInfoDetailBinding;
import app.model.Farmer;
import app.util.AppUtils;

public class ProfileRowAdapter extends RecyclerView.Adapter<ProfileRowAdapter.ProfileRowHolder> {

    private ArrayList<Farmer> items;
    private Context context;

    public ProfileRowAdapter(Context context, ArrayList<Farmer> items) {
        this.context=context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(ProfileRowHolder holder, final int position) {
        holder.bindItem(items.get(position));
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public ProfileRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFarmerMarketInfoDetailBinding binding =
                RowFarmerMarketInfoDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProfileRowHolder(binding);
    }

    class ProfileRowHolder extends RecyclerView.ViewHolder {

        private final RowFarmerMarketInfoDetailBinding binding;

        ProfileRowHolder(RowFarmerMarketInfoDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new item now instead of on the next frame, so a
         * recycled row does not show the previous Farmer while scrolling.
         */
        void bindItem(Farmer Item) {
            binding.setItem(Item);
            binding.executePendingBindings();
        }
    }
}
