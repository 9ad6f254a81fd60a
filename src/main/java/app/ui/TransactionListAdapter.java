/*
 * Binds CommodityDetailData rows into an OfferDetailRowBinding layout for a RecyclerView. Each row
 * shows the whole-number quantity with the commodity name, the whole-number rate, the grade name
 * and the unit. The commodity name follows the PREF_LANGUAGE preference, while the grade name
 * follows getLanguageChoice, so two separate lookups choose the language.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.List;

import app.data.CommodityDetailData;
import app.databinding.OfferDetailRowBinding;
import app.util.AppConstants;
import app.util.AppUtils;

public class TransactionListAdapter  extends RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder> {

    Context context;
    List<CommodityDetailData> transactions;

    public TransactionListAdapter(Activity context, List<CommodityDetailData> transactions) {
        this.context = context;
        // The list is kept by reference, so changes to it show only after the caller notifies the
        // adapter.
        this.transactions = transactions;
    }


    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(TransactionViewHolder holder, final int position) {

        LinearLayout linearLayout = holder.binding.rowLayout;
        // Runs on every bind, so a reused row always gets the cell background.
        AppUtils.setWhiteBackground(linearLayout, context,0, 0, context.getColor(R.color.reyclerview_cell_bg));


        CommodityDetailData commodityDetail = transactions.get(position);

        // executePendingBindings inside bind applies the binding at once, so the explicit setText
        // calls below run after it.
        holder.bind(commodityDetail);

        // With no stored preference, the default LANGUAGE_ENGLISH picks the E name.
        if((int)AppUtils.getPref(context, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_ENGLISH) == AppConstants.LANGUAGE_ENGLISH){
            // Splitting the decimal string at the first dot drops the fraction. A quantity of 12.5
            // gives text starting "12/ ", followed by the name.
            holder.binding.extraText.setText(String.valueOf(transactions.get(position).quantity).split("\\.")[0] + "/ " + commodityDetail.commodityNameE);
        }else{
            holder.binding.extraText.setText(String.valueOf(transactions.get(position).quantity).split("\\.")[0] + "/ " + commodityDetail.commodityNameM);
        }

        // The same cut applies to rate, so 250.75 shows as 250.
        holder.binding.amountText.setText(String.valueOf(transactions.get(position).rate).split("\\.")[0]);

        if(AppUtils.getLanguageChoice(context) == AppConstants.LANGUAGE_ENGLISH){
            holder.binding.subtitleText.setText(commodityDetail.commodityGradeNameE);
            // uom is the same in both branches; only the grade name depends on the language.
            holder.binding.unitText.setText(commodityDetail.uom);
        }else{
            holder.binding.subtitleText.setText(commodityDetail.commodityGradeNameM);
            holder.binding.unitText.setText(commodityDetail.uom);
        }

    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OfferDetailRowBinding itemBinding = OfferDetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransactionViewHolder(itemBinding);
    }


    /**
     * Keeps the binding, so onBindViewHolder reaches row views without findViewById.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder {
        OfferDetailRowBinding binding;

        TransactionViewHolder(OfferDetailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CommodityDetailData commodityDetail) {
            binding.setCommodityDetail(commodityDetail);
            binding.executePendingBindings();
        }

    }
}
