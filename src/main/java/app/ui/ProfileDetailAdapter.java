/*
 * Shows a list of Facility names, one text row each, using the shared row_apmcprofiledetail_common
 * layout. onCreateViewHolder wraps the inflated row in a ProfileDetailHolder that finds its single
 * TextView. onBindViewHolder styles that TextView and sets the facility's localized name on it.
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

import app.model.Facility;
import app.util.AppUtils;

public class ProfileDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Facility> items;
    Activity activity;

    public ProfileDetailAdapter(FragmentActivity fragmentActivity, ArrayList<Facility> list) {
        activity=fragmentActivity;
        items=list;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because this adapter only creates ProfileDetailHolder instances.
        ProfileDetailHolder cusHolder=(ProfileDetailHolder)holder;
       // Styling goes on the title TextView itself, not on a container, with 25 as the third
       // argument.
       AppUtils.setWhiteBackground(cusHolder.titleView,activity,25,0,activity.getColor(R.color.reyclerview_cell_bg));
        // facilityNameMr is passed before facilityNameEn, the same M-then-E order the other
        // adapters use with setLocalizedText.
        AppUtils.setLocalizedText(items.get(position).facilityNameMr, items.get(position).facilityNameEn,cusHolder.titleView);
       AppUtils.clearBackground(holder.itemView);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_apmcprofiledetail_common, parent, false);
        return new ProfileDetailHolder(rootView);
    }

    public class ProfileDetailHolder extends RecyclerView.ViewHolder
    {

        public TextView titleView;

        public ProfileDetailHolder(View v) {
            super(v);
            titleView=(TextView)v.findViewById(R.id.row_apmcprofiledetail_common_txtView);

        }
    }
}
