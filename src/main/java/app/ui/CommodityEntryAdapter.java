/*
 * Binds each CommodityItem to a CommodityEntryRowBinding row. A tap on the row's delete icon is
 * handed to the DeleteClickListener set through setClickListener. The adapter removes nothing
 * itself on a tap. A caller can call removeItem after the listener has handled the delete.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.CommodityEntryRowBinding;
import app.model.CommodityItem;
import app.util.AppUtils;

import com.jalrelia.R;

/**
 * The APMC user's commodity and grade rows, each with a delete icon that goes to the listener.
 * items is the caller's list, kept by reference.
 */
public class CommodityEntryAdapter extends RecyclerView.Adapter<CommodityEntryAdapter.CommodityEntryViewHolder> {
    Activity activity;
    ArrayList<CommodityItem> items;
    private DeleteClickListener clickListener;

    public interface DeleteClickListener {
        void onDeleteClick(CommodityItem item, int position);
    }

    public CommodityEntryAdapter(Activity activity, ArrayList<CommodityItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setClickListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CommodityEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityEntryViewHolder(CommodityEntryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Positions outside 0 to count-1 are ignored; for example, removing 3 from a three-item list
     * does nothing.
     */
    public void removeItem(int position) {
        if (position > -1 && position < getItemCount()) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void onBindViewHolder(CommodityEntryViewHolder holder, final int position) {
        CommodityItem item = this.items.get(position);
        AppUtils.setWhiteBackground(holder.binding.rootLayout, this.activity, 0, 0, this.activity.getColor(R.color.reyclerview_cell_bg));
        holder.binding.setItem(item);
        // Applies the binding now, so a recycled row is not drawn with the previous item's values.
        holder.binding.executePendingBindings();
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the position at tap time, because earlier removals shift rows. A row being
                // removed reports NO_POSITION and is skipped.
                int currentPosition = holder.getAdapterPosition();
                if (clickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // Before setClickListener is called, taps do nothing.
                    clickListener.onDeleteClick(items.get(currentPosition), currentPosition);
                }
            }
        });
    }

    public class CommodityEntryViewHolder extends RecyclerView.ViewHolder {
        public CommodityEntryRowBinding binding;

        public CommodityEntryViewHolder(CommodityEntryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
