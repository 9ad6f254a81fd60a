/*
 * Shows ImportCommodity names, one per row, in the shared row_apmcprofiledetail_common layout.
 * onCreateViewHolder wraps each inflated row in a TextRowHolder holding its single TextView.
 * onBindViewHolder styles that view, sets the commodity's localized name and calls clearBackground
 * on the row.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.ImportCommodity;
import app.util.AppUtils;

public class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ImportCommodity> items;
    Activity activity;

    /**
     * The list is kept by reference and must be non-null, because getItemCount calls size on it
     * directly.
     */
    public TextRowAdapter(FragmentActivity fragmentActivity, ArrayList<ImportCommodity> list) {
        activity=fragmentActivity;
        items=list;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds since only TextRowHolder is created here.
        TextRowHolder cusHolder=(TextRowHolder)holder;
        AppUtils.setWhiteBackground(cusHolder.titleView,activity,25,0,activity.getColor(R.color.reyclerview_cell_bg));
        // commodityNameM goes first and commodityNameE second, the same order the other adapters
        // use with setLocalizedText.
        AppUtils.setLocalizedText(items.get(position).commodityNameM, items.get(position).commodityNameE,cusHolder.titleView);
        AppUtils.clearBackground(holder.itemView);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_apmcprofiledetail_common, parent, false);
        return new TextRowHolder(rootView);
    }

    public class TextRowHolder extends RecyclerView.ViewHolder
    {

        public TextView titleView;
        public TextRowHolder(View v) {
            super(v);
            titleView=(TextView)v.findViewById(R.id.row_apmcprofiledetail_common_txtView);
        }
    }
}
