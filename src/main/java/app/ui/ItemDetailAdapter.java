/*
 * RecyclerView adapter that shows each CommodityBuySell with its commodity name and a list of its
 * variety grade names. onBindViewHolder fills the name and variety text in English or Marathi,
 * chosen from AppUtils.getLanguageChoice. It then hands the item to the holder's data binding
 * through bind.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.List;

import app.commodity.CommodityBuySell;
import app.databinding.RowCommodityVarietyBinding;
import app.util.AppConstants;
import app.util.AppUtils;

public class ItemDetailAdapter extends RecyclerView.Adapter<ItemDetailAdapter.ItemDetailViewHolder> {
    Context context;
    List<CommodityBuySell> items;

    public ItemDetailAdapter(Activity activity, List<CommodityBuySell> allItems) {
        this.context = activity;
        this.items = allItems;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(ItemDetailViewHolder holder, int position) {
        AppUtils.setWhiteBackground(holder.binding.rootLayout, this.context, 0, 0, this.context.getColor(R.color.reyclerview_cell_bg));
        CommodityBuySell item = this.items.get(position);
        // Any language choice other than English uses the Marathi fields.
        if (AppUtils.getLanguageChoice(this.context) == AppConstants.LANGUAGE_ENGLISH) {
            holder.binding.commodityName.setText(item.commodityNameE);
            TextView textView = holder.binding.varietyName;
            StringBuilder stringBuilder = new StringBuilder();
            // Each grade name is followed by a newline, so two varieties "A" and "B" give
            // "A\nB\n": one per line, with a trailing line break. No varieties give an empty text.
            for (int i = 0; i < item.varieties.size(); i++) {
                stringBuilder.append(item.varieties.get(i).gradeNameEn + "\n");
            }
            textView.setText(stringBuilder.toString());
        } else {
            holder.binding.commodityName.setText(item.commodityNameM);
            TextView textView2 = holder.binding.varietyName;
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i2 = 0; i2 < item.varieties.size(); i2++) {
                stringBuilder2.append(item.varieties.get(i2).gradeNameMr + "\n");
            }
            textView2.setText(stringBuilder2.toString());
        }
        holder.bind(item);
    }

    public ItemDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDetailViewHolder(RowCommodityVarietyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ItemDetailViewHolder extends RecyclerView.ViewHolder {
        RowCommodityVarietyBinding binding;

        ItemDetailViewHolder(RowCommodityVarietyBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }

        /**
         * Sets the layout's item variable and runs pending bindings immediately, so the row is
         * updated before it is drawn rather than on a later frame.
         */
        void bind(CommodityBuySell item) {
            this.binding.setItem(item);
            this.binding.executePendingBindings();
        }
    }
}
