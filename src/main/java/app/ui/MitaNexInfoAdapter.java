/*
 * Binds PriceRow records into arrival and price rows of a RecyclerView, choosing what the name
 * column shows from two flags. With isSummary false and isCommodity set, rows are labelled by
 * commodity or by apmc name. With isSummary true they show the commodity and may become an
 * arrivals total row, and with neither they show the district and may become a state total row.
 * Every mode then fills variety, unit, quantity and low, high and modal rates, cutting each
 * number's text at the first dot.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.PriceRow;

import app.util.AppUtils;

public class MitaNexInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


 Activity activity;
 /**
  * Boxed, so the first constructor can pass null; null together with isSummary false selects the
  * district layout.
  */
 private final Boolean isCommodity;
 ArrayList<PriceRow> items;
  /**
   * Only the second constructor changes this; the first leaves it false.
   */
  Boolean isSummary=false;



    public MitaNexInfoAdapter(Activity activity, ArrayList<PriceRow> items,Boolean isCommodity)
    {
        this.activity=activity;
        this.isCommodity=isCommodity;
        this.items=items;
    }

    /**
     * Takes primitive booleans, so isCommodity is never null when built through this constructor.
     */
    public MitaNexInfoAdapter(  androidx.fragment.app.FragmentActivity activity,  ArrayList<PriceRow> items,boolean isCommodity,boolean isSummary)
    {
        this.activity=activity;
        this.isCommodity=isCommodity;
        this.items=items;
        this.isSummary=isSummary;
    }



    public class MitaNexViewHolder extends RecyclerView.ViewHolder
    {
        public AppCompatTextView varietyName,apmcName,quantity,unit,valueRate,highRate,modalRate,dateText;
        public LinearLayout subLayout;
        public TextView nameLabel;


     public MitaNexViewHolder(View view)
     {
         super(view);

         subLayout=view.findViewById(R.id.row_arrivalpriceinfo_list_linearSub);
         varietyName=view.findViewById(R.id.row_arrivalpriceinfo_list_txtVarietyname);
         apmcName=view.findViewById(R.id.row_arrivalpriceinfo_list_txtAPMCname);
         quantity=view.findViewById(R.id.row_arrivalpriceinfo_list_txtQty);
         unit=view.findViewById(R.id.row_arrivalpriceinfo_list_txtUnit);
         valueRate=view.findViewById(R.id.row_arrivalpriceinfo_list_txtValuelrate);
         highRate=view.findViewById(R.id.row_arrivalpriceinfo_list_txthrate);
         modalRate=view.findViewById(R.id.row_arrivalpriceinfo_list_txtmodal);
         dateText=view.findViewById(R.id.row_arrivalpriceinfo_list_txtDate);
         nameLabel=view.findViewById(R.id.row_arrivalpriceinfo_list_txtlblSelectedName);



     }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_arrivalpriceinfo_list,parent,false);
       return new MitaNexViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MitaNexViewHolder viewHolder=(MitaNexViewHolder) holder;
        LinearLayout lin=holder.itemView.findViewById(R.id.linearRowMitaNexInfo);
        AppUtils.setWhiteBackground(lin,activity,0,0,activity.getColor(R.color.reyclerview_cell_bg));
        // Dates arrive as "yyyy-MM-dd HH:mm:ss" and show as day/month/year; total rows overwrite
        // this text further down.
        viewHolder.dateText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss","dd/MM/yyyy",items.get(position).date));

        // Branch order matters: isSummary true wins over isCommodity, and the null check comes
        // first so unboxing isCommodity cannot throw.
        if(isCommodity!=null && !isSummary)
        {
            if(isCommodity)
            {
                viewHolder.nameLabel.setText(activity.getResources().getString(R.string.arrival_priceinfo_commodity));
                AppUtils.setLocalizedText(items.get(position).commodityNameMr,items.get(position).commodityNameEn,viewHolder.apmcName);
            }
            else
            {
                viewHolder.nameLabel.setText(activity.getResources().getString(R.string.arrival_priceinfo_apmc));
                AppUtils.setLocalizedText(items.get(position).apmcNameMr,items.get(position).apmcNameEn,viewHolder.apmcName);
            }
        }
        else if(isSummary)
        {
            viewHolder.nameLabel.setText(activity.getResources().getString(R.string.arrival_priceinfo_commodity));
            AppUtils.setLocalizedText(items.get(position).commodityNameMr,items.get(position).commodityNameEn,viewHolder.apmcName);
            // Reset to VISIBLE before the total check because holders are recycled; without it a
            // detail row could stay hidden after a total row used the holder.
            viewHolder.subLayout.setVisibility(View.VISIBLE);
            // total rows hide the detail block and show the total in the date field
            if(!(items.get(position).extraText.equalsIgnoreCase("0")))
            {
                viewHolder.subLayout.setVisibility(View.GONE);
                // Example: remarkText 1234.5 shows as the total label followed by "1234", because
                // only the text before the first dot is kept.
                viewHolder.dateText.setText(activity.getResources().getString(R.string.total_Arraivals)+" "+String.valueOf(items.get(position).remarkText).split("\\.")[0] );
            }
        }
        else
        {
            viewHolder.nameLabel.setText(activity.getResources().getString(R.string.district));
            AppUtils.setLocalizedText(items.get(position).distNameMr,items.get(position).distNameEn,viewHolder.apmcName);
            viewHolder.subLayout.setVisibility(View.VISIBLE);
            // Any extraText other than "0", compared ignoring case, marks a state total row.
            if(!(items.get(position).extraText.equalsIgnoreCase("0")))
            {
                viewHolder.subLayout.setVisibility(View.GONE);
                viewHolder.dateText.setText(activity.getResources().getString(R.string.total_State)+" "+String.valueOf(items.get(position).remarkText).split("\\.")[0] );
            }
        }

        AppUtils.setLocalizedText(items.get(position).varietyMr,items.get(position).varietyEn,((MitaNexViewHolder) holder).varietyName);
        AppUtils.setLocalizedText(items.get(position).unitMr,items.get(position).unitEn,((MitaNexViewHolder) holder).unit);
        // Truncation, not rounding: a quantity of 12.75 shows as "12".
        viewHolder.quantity.setText(String.valueOf(items.get(position).quantity).split("\\.")[0]);
        viewHolder.modalRate.setText(String.valueOf(items.get(position).modalRate).split("\\.")[0]);
        viewHolder.highRate.setText(String.valueOf(items.get(position).highRate).split("\\.")[0]);
        viewHolder.valueRate.setText(String.valueOf(items.get(position).lowRate).split("\\.")[0]);
        AppUtils.clearBackground(holder.itemView);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
