/*
 * Shows counterpart BuyerOffer rows on the dashboard through OfferDetailBinding. It binds like
 * CommodityDetailAdapter: language flag, names, two dates reformatted, and a tap that opens the
 * contact screen by offer id. Unlike that adapter, it sets no background and cannot remove rows.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.activity.CommodityOfferDetailBSActivity;

import java.util.ArrayList;

import app.databinding.OfferDetailBinding;
import app.model.BuyerOffer;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Counterpart offers on the buyer/seller dashboard (sellers' offers for a buyer, buyers' for a
 * seller). Tapping a row opens the offer's contact screen by its offer id.
 */
public class DashboardItemAdapter extends RecyclerView.Adapter<DashboardItemAdapter.DashboardItemViewHolder> {
    Activity activity;
    ArrayList<BuyerOffer> items;

    /**
     * items is kept by reference, so changes the caller makes show up after a notify.
     */
    public DashboardItemAdapter(Activity activity, ArrayList<BuyerOffer> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public DashboardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DashboardItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commoditydetail_offer_bs_dashboard, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(DashboardItemViewHolder holder, final int position) {
        BuyerOffer offer = items.get(position);
        // The row shows the En names when selected is true, the Mr names otherwise.
        offer.selected = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH;
        // Set after selected, so the binding reads the current language flag.
        holder.binding.setOffer(offer);
        if (!TextUtils.isEmpty(offer.offerValidDate)) {
            // Turns the server's year-month-day-with-time text into day/month/year and drops the
            // time.
            holder.binding.txtOfferTill.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", offer.offerValidDate));
        } else {
            // Clearing the field stops a recycled row from showing the previous offer's date.
            holder.binding.txtOfferTill.setText("");
        }
        if (!TextUtils.isEmpty(offer.maturityDate)) {
            holder.binding.txtMaturity.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", offer.maturityDate));
        } else {
            holder.binding.txtMaturity.setText("");
        }
        // The lambda captures this bind's offer and replaces the previous listener on a recycled
        // row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommodityOfferDetailBSActivity.class);
            intent.putExtra(AppConstants.OFFER_ID, offer.offerId);
            AppUtils.startActivityWithAnim(intent, activity);
        });
    }

    public class DashboardItemViewHolder extends RecyclerView.ViewHolder {
        public OfferDetailBinding binding;

        public DashboardItemViewHolder(View v) {
            super(v);
            // The cast needs row_commoditydetail_offer_bs_dashboard to generate
            // OfferDetailBinding.
            this.binding = (OfferDetailBinding) DataBindingUtil.bind(v);
        }
    }
}
