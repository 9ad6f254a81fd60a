/*
 * Shows one row per ArrivalsPrice in a RecyclerView, with the year, price and arrivals text taken
 * from the entry's preformatted strings. onCreateViewHolder inflates the row layout, and its
 * holder looks up the three text views and the row layout once. onBindViewHolder then colors and
 * fills that holder for a given position. The list is kept by reference, so the count and the rows
 * reflect whatever the passed list holds at bind time.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import app.model.ArrivalsPrice;
import app.util.AppUtils;

import java.util.ArrayList;

public class AnnualIncomeExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Not copied from the caller. getItemCount and onBindViewHolder both read this list directly,
     * so it must not shrink between the count and a bind.
     */
    ArrayList<ArrivalsPrice> items;

    public AnnualIncomeExpenseAdapter(FragmentActivity activity, ArrayList<ArrivalsPrice> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_annualincomeexpense_apmcprofile, parent, false);
        return new AnnualIncomeExpenseViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnualIncomeExpenseViewHolder viewHolder = (AnnualIncomeExpenseViewHolder) holder;

        // Even positions (0, 2, 4) get the first color and odd positions get the second.
        // parseColor reads an 8-digit string as alpha followed by RGB, so odd rows use the same
        // RGB at a partial alpha.
        if (position % 2 == 0) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#e2e2e2"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#44e2e2e2"));
        }

        viewHolder.yearView.setText(items.get(position).financialYear);
        viewHolder.rupeesView.setText(items.get(position).priceStr);
        viewHolder.arrivalView.setText(items.get(position).arrivalsStr);

        LinearLayout row = viewHolder.rowLayout;
        // Styles the inner row layout rather than itemView. clearBackground then runs on itemView
        // as the last step of the bind.
        AppUtils.setWhiteBackground(row, activity, 30, 0, activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance. The
     * findViewById lookups run once per inflated row and are reused on every rebind.
     */
    public class AnnualIncomeExpenseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        public TextView yearView;
        public TextView arrivalView;
        public TextView rupeesView;

        public AnnualIncomeExpenseViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.linearRowMitaNex);
            yearView = itemView.findViewById(R.id.row_annualincomeexpense_txtYear);
            arrivalView = itemView.findViewById(R.id.row_annualincomeexpense_txtarrival);
            rupeesView = itemView.findViewById(R.id.row_annualincomeexpense_txtrs);
        }
    }
}
