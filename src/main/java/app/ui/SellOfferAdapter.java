/*
 * RecyclerView adapter for a user's SellOffer list, with delete and edit icons on each row. Flags
 * for the layout's data binding are derived per row from the offer and from whether the user is a
 * buyer, and the dates are reformatted for display. Icon taps are forwarded with the current
 * position and offer: the delete icon to the primary listener and the edit icon to the secondary
 * listener. The adapter works on the list passed in, so removeAt, removeItem and clearItems also
 * shrink the caller's list.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.OfferToSellBaseBinding;
import app.model.SellOffer;
import app.util.AppConstants;
import app.util.AppUtils;

public class SellOfferAdapter extends RecyclerView.Adapter<SellOfferAdapter.SellOfferViewHolder> {
    Activity activity;
    ArrayList<SellOffer> items;
    /**
     * Fixed at construction from the stored user code, so a later change of user code does not
     * reach an existing adapter.
     */
    boolean isBuyer;
    private OnPrimaryClickListener primaryListener;
    private OnSecondaryClickListener secondaryListener;

    public interface OnSecondaryClickListener {
        void onSecondaryClick(int i, SellOffer sellOffer);
    }

    public interface OnPrimaryClickListener {
        void onPrimaryClick(int i, SellOffer sellOffer);
    }

    public SellOfferAdapter(FragmentActivity context, ArrayList<SellOffer> allOffers) {
        this.activity = context;
        this.items = allOffers;
        // The user counts as a buyer only when the code equals "B", ignoring case.
        this.isBuyer = AppUtils.getUserCode(context).equalsIgnoreCase("B");
    }

    public SellOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commodity_offertosell_bs, parent, false));
    }

    /**
     * Removes by index and redraws all rows; -1 is ignored.
     */
    public void removeAt(int position) {
        if (position > -1) {
            this.items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first offer equal to farmerOffer and notifies only that position. An offer that
     * is not present is ignored.
     */
    public void removeItem(SellOffer farmerOffer) {
        int position = this.items.indexOf(farmerOffer);
        if (position > -1) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setPrimaryClickListener(OnPrimaryClickListener clickListener) {
        this.primaryListener = clickListener;
    }

    public void setSecondaryClickListener(OnSecondaryClickListener clickListener) {
        this.secondaryListener = clickListener;
    }

    public int getItemCount() {
        ArrayList<SellOffer> arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Takes the head offer until the list is empty, issuing one notifyItemRemoved(0) per offer.
     */
    public void clearItems() {
        while (getItemCount() > 0) {
            removeItem(getItemAt(0));
        }
    }

    public SellOffer getItemAt(int index) {
        return this.items.get(index);
    }

    public void onBindViewHolder(final SellOfferViewHolder holder, final int position) {
        SellOffer farmerOffer = this.items.get(position);
        farmerOffer.selected = Integer.valueOf(AppUtils.getLanguageMode()).equals(AppConstants.LANGUAGE_ENGLISH);
        AppUtils.setWhiteBackground(holder.binding.containerLayout, this.activity, 0, 0, this.activity.getColor(R.color.reyclerview_cell_bg));
        holder.binding.setActive(Boolean.valueOf(this.isBuyer));
        // Highlighted only when sellPurpose is non-empty and equals the localized domestic purpose
        // string, ignoring case.
        holder.binding.setHighlighted(Boolean.valueOf(!TextUtils.isEmpty(farmerOffer.sellPurpose) && farmerOffer.sellPurpose.equalsIgnoreCase(this.activity.getString(R.string.sellpurpose_domestic))));
        // Details are shown when either the English or the Marathi commodity name equals the
        // localized mango name, ignoring case.
        holder.binding.setShowDetails(Boolean.valueOf(farmerOffer.commodityNameEn.equalsIgnoreCase(this.activity.getString(R.string.commodity_mango)) || farmerOffer.commodityNameMr.equalsIgnoreCase(this.activity.getString(R.string.commodity_mango))));
        holder.binding.setOffer(farmerOffer);
        // Converts "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy", dropping the time. Empty values skip
        // conversion and clear the text.
        if (!TextUtils.isEmpty(this.items.get(position).offerValidDate)) {
            holder.binding.offerTillText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", this.items.get(position).offerValidDate));
        } else {
            holder.binding.offerTillText.setText("");
        }
        if (!TextUtils.isEmpty(this.items.get(position).maturityDate)) {
            holder.binding.maturityText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", this.items.get(position).maturityDate));
        } else {
            holder.binding.maturityText.setText("");
        }
        // Each click looks up the item by the holder's current adapter position.
        holder.binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The position is read at click time, so taps stay correct after other rows are
                // removed. NO_POSITION or a missing listener means nothing happens.
                if (pos != RecyclerView.NO_POSITION && SellOfferAdapter.this.primaryListener != null) {
                    SellOfferAdapter.this.primaryListener.onPrimaryClick(pos, SellOfferAdapter.this.items.get(pos));
                }
            }
        });
        holder.binding.editImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && SellOfferAdapter.this.secondaryListener != null) {
                    SellOfferAdapter.this.secondaryListener.onSecondaryClick(pos, SellOfferAdapter.this.items.get(pos));
                }
            }
        });
        // "Export" and "Domestic" are matched ignoring case and shown as localized strings. Any
        // other purpose leaves the status text as it already was.
        if (farmerOffer.sellPurpose.equalsIgnoreCase("Export")) {
            holder.binding.statusText.setText(this.activity.getResources().getString(R.string.sellpurpose_export));
        } else if (farmerOffer.sellPurpose.equalsIgnoreCase("Domestic")) {
            holder.binding.statusText.setText(this.activity.getResources().getString(R.string.sellpurpose_domestic));
        }
        AppUtils.clearBackground(holder.itemView);
    }

    public class SellOfferViewHolder extends RecyclerView.ViewHolder {
        public OfferToSellBaseBinding binding;

        public SellOfferViewHolder(View v) {
            super(v);
            this.binding = (OfferToSellBaseBinding) DataBindingUtil.bind(v);
        }
    }
}
