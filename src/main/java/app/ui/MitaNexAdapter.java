/*
 * Lists yearly income and expenditure figures in a RecyclerView, one IncomeExpenditure per row.
 * onBindViewHolder copies four fields of the item into the holder's text views and styles the
 * row's inner layout with a rounded white background in the recycler cell color.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.IncomeExpenditure;
import app.util.AppUtils;

public class MitaNexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<IncomeExpenditure> items;

    /**
     * Accepts a FragmentActivity but stores it as an Activity, used here only for colors and
     * background styling.
     */
    public MitaNexAdapter(FragmentActivity activity, ArrayList<IncomeExpenditure> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mitanex_apmcprofile, parent, false);
        return new MitaNexViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast is valid because onCreateViewHolder only ever creates MitaNexViewHolder.
        MitaNexViewHolder h = (MitaNexViewHolder) holder;

        // The container is looked up on each bind rather than cached in the holder.
        LinearLayout l = (LinearLayout) holder.itemView.findViewById(R.id.linearRowMitaNex);
        // Context.getColor(int) requires API level 23 or higher.
        AppUtils.setWhiteBackground(l, activity, 30, 0, activity.getColor(R.color.reyclerview_cell_bg));

        h.yearView.setText(items.get(position).year);
        // The view names do not match the fields: expense1View shows expenditure, expense2View
        // shows surplusDeficit, and arrivalView shows income.
        h.expense1View.setText(items.get(position).expenditure);
        h.expense2View.setText(items.get(position).surplusDeficit);
        h.arrivalView.setText(items.get(position).income);

        // Applied to the outer itemView, while the styled background above is on the inner
        // linearRowMitaNex.
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MitaNexViewHolder extends RecyclerView.ViewHolder {

        public TextView yearView;
        public TextView arrivalView;
        public TextView expense1View;
        public TextView expense2View;

        public MitaNexViewHolder(View view) {
            super(view);

            yearView = (TextView) view.findViewById(R.id.row_annualincomeexpense_txtYear);
            arrivalView = (TextView) view.findViewById(R.id.row_annualincomeexpense_txtarrival);
            expense1View = (TextView) view.findViewById(R.id.row_annualincomeexpense_txtExpense1);
            expense2View = (TextView) view.findViewById(R.id.row_annualincomeexpense_txtExpense2);
        }
    }

}
