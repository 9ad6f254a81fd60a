/*
 * Binds each TradeOffer by hand into an ItemDetailBinding row; the layout's binding variables are
 * not used. The language is read once per bind and picks the English or Marathi grade and unit.
 * type picks the header between buyer and seller name.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.ItemDetailBinding;
import app.model.TradeOffer;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Commodity-wise buyers and sellers: one row_commodity_buy_sell row per TradeOffer, with the
 * person, mobile number, variety, quantity with unit, rate and offer date.
 */
public class TradeOfferAdapter extends RecyclerView.Adapter<TradeOfferAdapter.TradeOfferViewHolder> {
    Context context;
    ArrayList<TradeOffer> items;

    public TradeOfferAdapter(Context context, ArrayList<TradeOffer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TradeOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must generate ItemDetailBinding, which the holder expects.
        return new TradeOfferViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_commodity_buy_sell, parent, false));
    }

    @Override
    public void onBindViewHolder(TradeOfferViewHolder holder, int position) {
        TradeOffer offer = items.get(position);
        ItemDetailBinding binding = holder.binding;
        AppUtils.setWhiteBackground(binding.rootLayout, context, 0, 0, context.getColor(R.color.reyclerview_cell_bg));
        boolean english = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH;
        // Trimmed, then matched with exact case. " Buyer " counts as a buyer. "buyer" and null get
        // the seller header.
        boolean buyer = offer.type != null && offer.type.trim().equals("Buyer");
        binding.headerText.setText(context.getResources().getString(buyer ? R.string.buyers_name : R.string.seller_name));
        // Shows the raw type text, not the chosen header.
        binding.statusText.setText(offer.type);
        binding.minText.setText(offer.name);
        binding.modalText.setText(offer.mobileNo);
        binding.footerText.setText(english ? offer.commodityGradeNameE : offer.commodityGradeNameM);
        // The quantity and unit are joined by a space; for example, 10 with "Kg" shows "10 Kg".
        binding.dateText.setText(offer.quantity + " " + (english ? offer.unit : offer.unitM));
        binding.sourceText.setText(offer.rate);
        if (!TextUtils.isEmpty(offer.offerValidTill)) {
            // The validity date loses its time and shows as day/month/year.
            binding.avgText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", offer.offerValidTill));
        } else {
            // Clearing the field stops a recycled row from keeping an older date.
            binding.avgText.setText("");
        }
    }

    class TradeOfferViewHolder extends RecyclerView.ViewHolder {
        ItemDetailBinding binding;

        TradeOfferViewHolder(ItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
