/*
 * Lists License entries, each row showing a localized license name and the number of licenses.
 * onCreateViewHolder inflates row_licences into a LicenseHolder. onBindViewHolder styles the row's
 * LinearLayout, fills both text views from the item at that position and then calls
 * clearBackground on the row.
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

import app.model.License;
import app.util.AppUtils;

public class LicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<License> items;
    Activity activity;

    /**
     * Takes a FragmentActivity but keeps it only as an Activity, for colors and styling; the list
     * is kept by reference.
     */
    public LicenseAdapter(FragmentActivity fragmentActivity, ArrayList<License> list) {
        activity=fragmentActivity;
        items=list;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds since onCreateViewHolder only creates LicenseHolder.
        LicenseHolder licenseHolder=(LicenseHolder)holder;
        LinearLayout linearLayout = holder.itemView.findViewById(R.id.linearRowLicense);
        AppUtils.setWhiteBackground(linearLayout,activity,30,0,activity.getColor(R.color.reyclerview_cell_bg));

       // Hands the M name first and the E name second to setLocalizedText along with the target
       // view.
       AppUtils.setLocalizedText(items.get(position).licenseNameM,items.get(position).licenseNameE,((LicenseHolder) holder).nameView);
       licenseHolder.countView.setText(items.get(position).noOfLicense);
       AppUtils.clearBackground(holder.itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_licences, parent, false);
        return new LicenseHolder(rootView);
    }

    /**
     * Holds the row's two text views, found once when the row is created.
     */
    public class LicenseHolder extends RecyclerView.ViewHolder
    {

        public TextView countView;
        public TextView nameView;
        public LicenseHolder(View v) {
            super(v);
            nameView=(TextView)v.findViewById(R.id.row_licences_txtlicenseName);
            countView=(TextView)v.findViewById(R.id.row_licences_txtnooflicenses);

        }
    }
}
