/*
 * Shows a list of TalukaCompany records in a RecyclerView, one card per company.
 * onCreateViewHolder inflates the row layout and wraps it in a CompanyInfoHolder that looks up its
 * eight text views once. onBindViewHolder then styles the card and fills those views from the item
 * at the given position. The items list and the activity are held from construction, and the list
 * must stay non-null because the item count reads its size directly.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.TalukaCompany;
import app.util.AppConstants;
import app.util.AppUtils;

public class CompanyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference; changes to it show only after the caller notifies the
     * adapter.
     */
    ArrayList<TalukaCompany> items;
    Activity activity;

    public CompanyInfoAdapter(Activity activity, ArrayList<TalukaCompany> items) {
        this.activity=activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder below only ever returns CompanyInfoHolder,
        // whatever the view type.
        CompanyInfoHolder companyInfoHolder=(CompanyInfoHolder)holder;
        CardView cardView = holder.itemView.findViewById(R.id.cardviewRowInfoofFarmer);
        AppUtils.setWhiteBackground(cardView,activity,0,0,activity.getColor(R.color.reyclerview_cell_bg));

        companyInfoHolder.addressView.setText(items.get(position).address);
        companyInfoHolder.cinNoView.setText(items.get(position).cin);
        companyInfoHolder.companyNameView.setText(items.get(position).companyName);
        companyInfoHolder.contactNoView.setText(items.get(position).contactNo);
        companyInfoHolder.contactPersonView.setText(items.get(position).contactPersonName);
        companyInfoHolder.emailView.setText(items.get(position).email);
        // Joins the localized registration-date label, a space and the value convertDate returns
        // when given the stored layout yyyy-MM-dd HH:mm:ss and the display layout dd/MM/yyyy.
        companyInfoHolder.regDateView.setText(activity.getResources().getString(R.string.info_frmr_compny_regdate)+" "+AppUtils.convertDate("yyyy-MM-dd HH:mm:ss","dd/MM/yyyy",items.get(position).dateOfRegistration));
        // Only LANGUAGE_ENGLISH picks talukaNameE; any other mode falls to talukaNameM.
        companyInfoHolder.talukaView.setText(AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH?items.get(position).talukaNameE:items.get(position).talukaNameM);
        AppUtils.clearBackground(holder.itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_infooffarmerproducercomapny, parent, false);
        return new CompanyInfoHolder(rootView);
    }

    /**
     * Caches the row's text views so each bind sets text without repeating findViewById.
     */
    public class CompanyInfoHolder extends RecyclerView.ViewHolder
    {

        public TextView addressView;
        public TextView cinNoView;
        public TextView companyNameView;
        public TextView contactNoView;
        public TextView contactPersonView;
        public TextView emailView;
        public TextView regDateView;
        public TextView talukaView;

        public CompanyInfoHolder(View v) {
            super(v);
            addressView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtAddress);
            cinNoView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtCINNo);
            companyNameView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtCompanyName);
            contactNoView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtcontactNo);
            contactPersonView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtcontactPersonName);
            emailView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtEmail);
            regDateView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtRegDate);
            talukaView=(TextView)v.findViewById(R.id.row_infooffarmerproducercompany_txtTalukaName);
        }
    }
}
