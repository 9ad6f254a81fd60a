/*
 * RecyclerView adapter that lists CommodityNode entries with a delete icon on each row. It works
 * directly on the list passed to the constructor, so removeAt, removeItem and clearItems change
 * the caller's list as well. Each row shows the commodity name and grade in Marathi or English. A
 * tap on the delete icon is handed to the registered ItemClickListener along with the row's
 * current position and node.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.BaseCommodityEntryRowBinding;
import app.model.CommodityNode;
import app.util.AppConstants;
import app.util.AppUtils;

public class CommodityOfferAdapter extends RecyclerView.Adapter<CommodityOfferAdapter.CommodityOfferViewHolder> {
    Activity activity;
    ArrayList<CommodityNode> items;
    private ItemClickListener clickListener;

    public CommodityOfferAdapter(FragmentActivity context, ArrayList<CommodityNode> allNodes) {
        this.activity = context;
        this.items = allNodes;
    }

    public CommodityOfferAdapter.CommodityOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityOfferAdapter.CommodityOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commodity_offerbs, parent, false));
    }

    /**
     * Removes by index and redraws the whole list. -1, as from a failed lookup, is ignored, but
     * any other out-of-range index throws from ArrayList.remove.
     */
    public void removeAt(int position) {
        if (position > -1) {
            this.items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first entry equal to node and reports just that position, so RecyclerView can
     * animate the single removal. A node that is not in the list is ignored.
     */
    public void removeItem(CommodityNode node) {
        int position = this.items.indexOf(node);
        if (position > -1) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setClickListener(ItemClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    public int getItemCount() {
        ArrayList<CommodityNode> arrayList = this.items;
        // A null list counts as zero rows instead of throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Repeatedly removes the head entry until none remain, notifying one removal at position 0
     * each time. For example, three entries produce three notifyItemRemoved(0) calls.
     */
    public void clearItems() {
        while (getItemCount() > 0) {
            removeItem(getItemAt(0));
        }
    }

    public CommodityNode getItemAt(int index) {
        return this.items.get(index);
    }

    public void onBindViewHolder(CommodityOfferAdapter.CommodityOfferViewHolder holder, final int position) {
        final CommodityNode cn = this.items.get(position);
        Integer selectedLan = AppUtils.getLanguageMode();
        LinearLayout containerLayout = holder.binding.rootLayout;
        Activity activity2 = this.activity;
        // Restyles the row container with the cell background colour on every bind, because a
        // recycled row arrives with whatever styling it had before.
        AppUtils.setWhiteBackground(containerLayout, activity2, 0, 0, activity2.getColor(R.color.reyclerview_cell_bg));
        // Marathi mode shows Marathi text; any other language value falls back to English.
        holder.binding.txtRate.setText(selectedLan.intValue() == AppConstants.LANGUAGE_MARATHI ? cn.commodityNameMr : cn.commodityNameEn);
        holder.binding.txtName.setText(selectedLan.intValue() == AppConstants.LANGUAGE_MARATHI ? cn.commodityGradeMr : cn.commodityGradeEn);
        // The listener reads the holder's current adapter position at click time and looks up
        // the item by it.
        holder.binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (CommodityOfferAdapter.this.clickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // Looks the item up at click time rather than capturing the bound position, so
                    // the correct node is reported after earlier removals. A click on a row with
                    // NO_POSITION, or with no listener set, does nothing.
                    CommodityOfferAdapter.this.clickListener.onItemClick(currentPosition, CommodityOfferAdapter.this.items.get(currentPosition));
                }
            }
        });
        AppUtils.clearBackground(holder.itemView);
    }

    public interface ItemClickListener {
        void onItemClick(int i, CommodityNode commodityNode);
    }

    public class CommodityOfferViewHolder extends RecyclerView.ViewHolder {
        public BaseCommodityEntryRowBinding binding;

        public CommodityOfferViewHolder(View v) {
            super(v);
            this.binding = (BaseCommodityEntryRowBinding) DataBindingUtil.bind(v);
        }
    }
}
