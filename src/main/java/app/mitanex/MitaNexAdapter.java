/*
 * Binds a list of trade records into RecyclerView rows, using one row layout per record.
 * onCreateViewHolder inflates the row and caches its text views in MitaNexViewHolder.
 * onBindViewHolder then fills those views from the record at that position, cutting the decimals
 * off the rates and picking localized unit and variety text.
 */
package app.mitanex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TradeRecordExt;
import app.util.AppUtils;

import com.jalrelia.R;

import java.util.ArrayList;

public class MitaNexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<TradeRecordExt> items;
    private final boolean compact;

    public MitaNexAdapter(FragmentActivity activity, ArrayList<TradeRecordExt> items, boolean compact){
        this.activity = activity;
        this.compact = compact;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is kept as given, so items must not be null and the count follows any change
        // the caller makes to that list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates MitaNexViewHolder.
        MitaNexViewHolder mitaNexViewHolder = (MitaNexViewHolder) holder;
        // The inner row layout gets the cell background colour on each bind, before the text is
        // filled in.
        LinearLayout linearRowMitaNexInfo = holder.itemView.findViewById(R.id.linearRowMitaNexInfo);
        AppUtils.setWhiteBackground(linearRowMitaNexInfo,activity,0,
                0,activity.getColor(R.color.reyclerview_cell_bg));
        mitaNexViewHolder.dateText.setText(items.get(position).date);
        // Rates are shown without their fraction by cutting the decimal text at the first dot. For
        // example, a highRate of 2500.0 gives "2500.0", then "2500"; a value whose text has no dot
        // is shown whole.
        mitaNexViewHolder.highRate.setText(((String.valueOf(items.get(position).highRate)).split("\\."))[0]);
        // The view held in valueRate shows lowRate.
        mitaNexViewHolder.valueRate.setText(((String.valueOf(items.get(position).lowRate)).split("\\."))[0]);
        mitaNexViewHolder.modalRate.setText(((String.valueOf(items.get(position).modalRate)).split("\\."))[0]);
        // Quantity is shown as-is, with no trimming.
        mitaNexViewHolder.quantityText.setText(String.valueOf(items.get(position).quantity));
        // The commodity name always uses the English field, while unit and variety go through
        // setLocalizedText with the Mr value passed first.
        mitaNexViewHolder.commodityName.setText(items.get(position).commodityNameEn);
        AppUtils.setLocalizedText(items.get(position).unitMr,items.get(position).unitEn, ((MitaNexViewHolder) holder).unitText);
        AppUtils.setLocalizedText(items.get(position).varietyMr,items.get(position).varietyEn, mitaNexViewHolder.varietyName);
        // Applied to the row's root view, separately from the inner layout styled at the start of
        // this bind.
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_arrivalpriceprivate_market_list, parent, false);
        return new MitaNexViewHolder(view);
    }

    /**
     * Holds the eight text views looked up once per inflated row, so binding a row performs no
     * view searches for them.
     */
    public class MitaNexViewHolder extends RecyclerView.ViewHolder {
        public TextView commodityName, varietyName,valueRate,highRate,modalRate,dateText,quantityText,unitText;

        public MitaNexViewHolder(View view) {
            super(view);
            commodityName = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtAPMCname);
            varietyName = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtVarietyname);
            valueRate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListtxtValuelrate);
            highRate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxthrate);
            modalRate = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtmodal);
            dateText = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtDate);
            quantityText = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtQty);
            unitText = (TextView) view.findViewById(R.id.rowMitaNexDirectCommodityListTxtUnit);
        }
    }
}
