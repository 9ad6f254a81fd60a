/*
 * Shows BuyerOffer rows through OfferSellRowBinding, with the names in the current language and
 * the two dates reformatted. A tap on a row opens the offer's contact screen. removeItem and
 * clearItems edit the list the caller passed in and tell RecyclerView about each removed row.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.activity.CommodityOfferDetailBSActivity;

import java.util.ArrayList;

import app.databinding.OfferSellRowBinding;
import app.model.BuyerOffer;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Counterpart offers for one commodity (sellers' offers for a buyer, buyers' for a seller).
 * Tapping a row opens the offer's contact screen by its offer id.
 */
public class CommodityDetailAdapter extends RecyclerView.Adapter<CommodityDetailAdapter.CommodityDetailViewHolder> {
    Activity activity;
    ArrayList<BuyerOffer> items;

    /**
     * allOffers is kept by reference, so removals here also change the caller's list.
     */
    public CommodityDetailAdapter(FragmentActivity context, ArrayList<BuyerOffer> allOffers) {
        this.activity = context;
        this.items = allOffers;
    }

    public CommodityDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommodityDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commoditydetail_offer_bs, parent, false));
    }

    /**
     * indexOf finds the first element equal to offer. If the offer is not in the list, it returns
     * -1 and nothing is removed. If it is listed twice, only the first one goes.
     */
    public void removeItem(BuyerOffer offer) {
        int position = this.items.indexOf(offer);
        if (position > -1) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public int getItemCount() {
        ArrayList<BuyerOffer> arrayList = this.items;
        // A null list counts as empty, so clearItems and RecyclerView both work before a list is
        // set.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Removes the head one row at a time, each with its own removal notice. With three offers,
     * position 0 is removed three times.
     */
    public void clearItems() {
        while (getItemCount() > 0) {
            removeItem(this.items.get(0));
        }
    }

    public void onBindViewHolder(CommodityDetailViewHolder holder, final int position) {
        BuyerOffer offer = this.items.get(position);
        // The row binding shows the En names when selected is true, the Mr names otherwise.
        offer.selected = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH;
        AppUtils.setWhiteBackground(holder.binding.rootLayout, this.activity, 0, 0, this.activity.getColor(R.color.reyclerview_cell_bg));
        // Set after selected, so the binding reads the current language flag.
        holder.binding.setOfferSell(offer);
        if (!TextUtils.isEmpty(offer.offerValidDate)) {
            // Turns the server's year-month-day-with-time text into day/month/year and drops the
            // time.
            holder.binding.offerTillText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", offer.offerValidDate));
        } else {
            // Clearing the field stops a recycled row from showing the previous offer's date.
            holder.binding.offerTillText.setText("");
        }
        if (!TextUtils.isEmpty(offer.maturityDate)) {
            holder.binding.maturityText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", offer.maturityDate));
        } else {
            holder.binding.maturityText.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommodityOfferDetailBSActivity.class);
                // Only the offer id goes to the contact screen.
                intent.putExtra(AppConstants.OFFER_ID, offer.offerId);
                AppUtils.startActivityWithAnim(intent, activity);
            }
        });
    }

    public class CommodityDetailViewHolder extends RecyclerView.ViewHolder {
        public OfferSellRowBinding binding;

        public CommodityDetailViewHolder(View v) {
            super(v);
            // The cast needs row_commoditydetail_offer_bs to generate OfferSellRowBinding.
            this.binding = (OfferSellRowBinding) DataBindingUtil.bind(v);
        }
    }
}
