/*
 * RecyclerView adapter that binds CommodityDetail rows. For each row it sets the data-binding
 * item, then writes the commodity and grade names in the chosen language. getItemCount treats a
 * null list as empty.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.BaseRateRowBinding;
import app.model.CommodityDetail;
import app.util.AppConstants;
import app.util.AppUtils;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
    private Activity activity;
    private ArrayList<CommodityDetail> items;

    public RecordAdapter(Activity activity2, ArrayList<CommodityDetail> allItems) {
        this.activity = activity2;
        this.items = allItems;
    }

    public int getItemCount() {
        ArrayList<CommodityDetail> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public void onBindViewHolder(RecordViewHolder holder, int position) {
        AppUtils.setWhiteBackground(holder.binding.rootLayout, this.activity, 20, 0, 0);
        // Binding runs before the texts are set, so the English or Marathi names written next are
        // what nameText and rateText end up showing.
        holder.bind(this.items.get(position));
        // Any language choice other than English uses the Marathi fields.
        if (AppUtils.getLanguageChoice(this.activity) == AppConstants.LANGUAGE_ENGLISH) {
            holder.binding.nameText.setText(this.items.get(position).commodityNameEn);
            holder.binding.rateText.setText(this.items.get(position).commodityGradeNameEn);
        } else {
            holder.binding.nameText.setText(this.items.get(position).commodityNameMr);
            holder.binding.rateText.setText(this.items.get(position).commodityGradeNameMr);
        }
        // Called last, after the texts and binding are in place for this row.
        AppUtils.clearBackground(holder.itemView);
    }

    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(BaseRateRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        BaseRateRowBinding binding;

        RecordViewHolder(BaseRateRowBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }

        void bind(CommodityDetail commodityDetail) {
            this.binding.setItem(commodityDetail);
            this.binding.executePendingBindings();
        }
    }
}
