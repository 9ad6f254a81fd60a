/*
 * Shows a list of PageItem records through data binding, with one RowNotificationBinding per row.
 * The holder pushes the item into its binding, runs pending bindings at once and then styles the
 * row's root layout. A null list counts as empty, so binding is never asked for a row in that
 * case.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.RowNotificationBinding;

import app.model.PageItem;

import app.util.AppUtils;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>  {

    private ArrayList<PageItem> items;
    private Activity activity;

    public ProductListAdapter(Activity activity,ArrayList<PageItem>  items) {
        this.activity=activity;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        if(items==null)
            return 0;
        return items.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private final RowNotificationBinding binding;

        ProductViewHolder(RowNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        void bind(final PageItem item) {
            binding.setItem(item);
            // Applies the new item now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();

            AppUtils.setWhiteBackground(binding.rootLayout,activity,20,0,activity.getColor(R.color.reyclerview_cell_bg));

        }
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowNotificationBinding binding=RowNotificationBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(items.get(position));
        AppUtils.clearBackground(holder.itemView);

    }

}
