/*
 * Shows Registration entries through a data-bound row and reports clicks on a row's name text to
 * an optional listener. The list passed to the constructor is held and changed in place, so
 * removeAt, removeItem and clearItems also change the caller's list. Each removal notifies the
 * RecyclerView. A click reports the holder's current adapter position, which stays correct after
 * earlier rows are removed.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MangoRegRowBinding;
import app.model.Registration;
import app.util.AppUtils;

import java.util.ArrayList;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.MarketViewHolder> {
    private OnItemClickListener listener;
    private ArrayList<Registration> items;
    private Activity activity;

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MangoRegRowBinding binding = MangoRegRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MarketViewHolder viewHolder = new MarketViewHolder(binding);
        return viewHolder;

    }

    public MarketListAdapter(Activity activity, ArrayList<Registration> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Negative positions are ignored. A position at or above getItemCount() throws from
     * ArrayList.remove. The full refresh redraws every row.
     */
    public void removeAt(int position) {
        if (position > -1) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * indexOf uses equals, so only the first equal entry is removed. An item not in the list gives
     * -1 and nothing happens.
     */
    public void removeItem(Registration item) {
        int position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so clearItems does nothing when there is no list.
        return items == null ? 0 : items.size();
    }

    /**
     * Removes index 0 until the count reaches 0, notifying once per row. For example, with 3 items
     * it makes three notifyItemRemoved(0) calls.
     */
    public void clearItems() {
        while (getItemCount() > 0) {
            removeItem(getItemAt(0));
        }
    }

    public Registration getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(final MarketViewHolder holder, final int position) {
        // Even positions use the first color and odd positions the second. parseColor treats the
        // 8-digit string as alpha followed by RGB, so odd rows share the RGB at a partial alpha.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#e2e2e2"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#44e2e2e2"));
        }


        holder.binding.setItem(items.get(position));
        // The listener is set again on each bind, replacing the one from the holder's previous
        // row.
        holder.binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Read at click time instead of using the bound position, which can be stale after
                // removals. NO_POSITION is skipped, as is a missing listener.
                int currentPosition = holder.getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // Passes the holder's current adapter position and the trimmed text of nameText.
                    listener.onItemClick(currentPosition, holder.binding.nameText.getText().toString().trim());
                }
            }
        });
        AppUtils.clearBackground(holder.itemView);


    }


    public interface OnItemClickListener {
        void onItemClick(int position, String nameText);
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {
        MangoRegRowBinding binding;

        MarketViewHolder(MangoRegRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }
}
