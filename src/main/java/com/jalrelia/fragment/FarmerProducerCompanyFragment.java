package com.jalrelia.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.utils.InstantAutoComplete;

import java.util.ArrayList;

import app.ui.CompanyInfoAdapter;
import app.ui.LanguageArrayAdapter;
import app.ui.LanguageSpinnerAdapter;

import api.ApiClient;

import c9.b_2;
import c9.d_2;
import c9.u_2;

import app.model.FarmerProducerDistrict;
import app.model.Taluka;
import app.model.TalukaCompany;

import response.CompanyListResponse;
import response.DistrictListResponse;

import util.AppConstants;
import app.util.AppUtils;

/**
 * Fragment to display Farmer Producer Company information.
 * Supports filtering by district and taluka with auto-suggestions.
 */
public class FarmerProducerCompanyFragment extends Fragment implements View.OnClickListener {

    /**
     * Points the list at the companies held in the local database for the last district and taluka
     * pair that was fetched.
     */
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    DashboardClickActivity activity;
    InstantAutoComplete districtInput;
    InstantAutoComplete talukaInput;
    TextInputLayout districtLayout, talukaLayout;
    /**
     * Set only in fetchSellers, and reused by the cache writes and by loadSellers, so the rows
     * that are stored and the rows that are read use the same district id.
     */
    private String districtFilter;
    Button goButton;
    private View emptyView;

    /**
     * initViews binds its first adapters to these empty lists. showDistricts and loadTalukas
     * replace both the lists and the adapters, so those first adapters never see loaded data.
     */
    private ArrayList<FarmerProducerDistrict> districts = new ArrayList();
    private ArrayList<Taluka> talukas = new ArrayList();
    private String talukaFilter = "";

    /**
     * Reads districts from the local database, not the network. It runs after both a successful
     * and a failed fetch, so cached districts still appear offline. An empty table shows the empty
     * view and keeps the previous adapter.
     */
    private void showDistricts() {

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        ArrayList<FarmerProducerDistrict> items = ((JALRELIAApp) activity.getApplicationContext()).districtDb.getDistricts();
        if (items != null && items.size() > 0) {
            districts = new ArrayList();
            districts.addAll(items);
            final LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(s(),
                    R.layout.row_dropdown, districts);
            districtInput.setAdapter(adapter);
            districtInput.setThreshold(1);
            districtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FarmerProducerDistrict item = adapter.getItemAt(position);
                    districtInput.setText(adapter.getItem(position));
                    // the hint holds the selected district id
                    districtInput.setHint(item.districtId);
                    districtLayout.setHintEnabled(false);
                    // Clearing the taluka text and hint drops a taluka id chosen under another
                    // district, so fetchSellers cannot send it with the new district.
                    talukaInput.setText("");
                    talukaInput.setHint("");
                    loadTalukas();
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Clears talukaFilter first, so a new taluka must be picked before it is used again. Lists
     * talukas for the district id held in the district hint, or for "" when none is picked. An
     * empty result leaves the taluka adapter unchanged.
     */
    public void loadTalukas() {

        talukaFilter = "";

        ArrayList<Taluka> items = ((JALRELIAApp) activity.getApplicationContext()).talukaDb.getTalukas(!TextUtils.isEmpty(districtInput.getHint()) ? districtInput.getHint().toString() : "");
        if (items != null && items.size() > 0) {
            talukas = new ArrayList();
            talukas.addAll(items);
            final LanguageArrayAdapter adapter = new LanguageArrayAdapter(s(),
                    R.layout.row_dropdown, talukas);
            talukaInput.setAdapter(adapter);
            talukaInput.setThreshold(1);
            talukaInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Taluka item = adapter.getItemAt(position);
                    talukaInput.setText(adapter.getItem(position));
                    talukaLayout.setHintEnabled(false);
                    // the hint holds the selected taluka id
                    talukaInput.setHint(item.talukaId);

                }
            });
        }

    }
    /**
     * Shows whatever companyDb holds for the current filters, whether or not the network call
     * succeeded.
     */
    private void loadSellers() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);


        ArrayList<TalukaCompany> items = ((JALRELIAApp) s().getApplicationContext()).companyDb.getCompanies(districtFilter, talukaFilter);
        if (items != null && items.size() > 0) {
            CompanyInfoAdapter adapter = new CompanyInfoAdapter(s(), items);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the cached districts only when the response holds at least one. Talukas are cleared
     * together with districts, so no taluka stays linked to a district that was dropped. A null or
     * empty response keeps the old cache.
     */
    private void fetchDistricts() {

        AppUtils.initProgress(activity);
        ApiClient.getApi().getFarmerProducerDistricts().s(new d_2<DistrictListResponse>() {
            @Override
            public void a(b_2<DistrictListResponse> call, u_2<DistrictListResponse> response) {


                if (response.a() != null) {
                    if (response.a().result != null) {
                        if (response.a().result.size() > 0) {
                            ((JALRELIAApp) activity.getApplicationContext()).districtDb.deleteDistricts();
                            ((JALRELIAApp) activity.getApplicationContext()).talukaDb.deleteTalukas();
                            ((JALRELIAApp) activity.getApplicationContext()).districtDb.insertDistricts(response.a().result);
                        }
                    }
                }

                AppUtils.dismissProgress();
                // Runs on both paths, so the cached districts are shown even after a network
                // error.
                showDistricts();
            }

            @Override
            public void b(b_2<DistrictListResponse> call, Throwable t) {
                AppUtils.dismissProgress();

                AppUtils.showNetworkError(activity);
                showDistricts();
            }
        });
    }

    /**
     * The ids come from the input hints, not from the visible text. An empty district hint sends
     * "".
     */
    private void fetchSellers() {

        districtFilter = TextUtils.isEmpty(districtInput.getHint()) ? "" : districtInput.getHint().toString();
        // without a taluka id the previous taluka filter is kept
        if (!TextUtils.isEmpty(talukaInput.getHint())) {
            talukaFilter = talukaInput.getHint().toString();
        }

        AppUtils.initProgress(activity);
        ApiClient.getApi().getFarmerProducerCompanies(districtFilter, talukaFilter).s(new d_2<CompanyListResponse>() {
            @Override
            public void a(b_2<CompanyListResponse> call, u_2<CompanyListResponse> response) {

                if (response.a() != null) {
                    if (response.a().result != null) {
                        if (response.a().result.size() > 0) {
                            ((JALRELIAApp) activity.getApplicationContext()).companyDb.deleteCompanies(districtFilter, talukaFilter);
                            ((JALRELIAApp) activity.getApplicationContext()).companyDb.insertCompanies(response.a().result, districtFilter, talukaFilter);
                        }
                    }
                }

                AppUtils.dismissProgress();
                loadSellers();
            }

            @Override
            public void b(b_2<CompanyListResponse> call, Throwable t) {
                AppUtils.dismissProgress();

                AppUtils.showNetworkError(activity);
                loadSellers();
            }
        });
    }

    @Override
    public void w0(Bundle savedInstanceState) {
        super.w0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {
        View view = inflater.inflate(R.layout.fragment_infooffarmerproducercomapny, container, false);
        // The host must be a DashboardClickActivity. This is set before initViews because
        // fetchDistricts, called from there, uses it.
        activity = (DashboardClickActivity) s();
        initViews(view);
        return view;
    }

    public void initViews(View view) {

        w1().setTitle(T().getString(R.string.dashboard_FarmerProducerCompany));
        recyclerView = view.findViewById(R.id.infoofofarmerproducercompany_recyclerview);
        LinearLayout linFarmerProducer = view.findViewById(R.id.linFarmerProducer);
        emptyView=view.findViewById(R.id.offertosell_inc_empty);
        layoutManager = new LinearLayoutManager(s());
        districtLayout =  view.findViewById(R.id.txtLayoutDistrict);
        talukaLayout = view.findViewById(R.id.txtLayoutTaluka);
        recyclerView.setLayoutManager(layoutManager);
        goButton = (Button) view.findViewById(R.id.infoofofarmerproducercompany_btnGo);
        goButton.setOnClickListener(this);
        districtInput = (InstantAutoComplete) view.findViewById(R.id.infoofofarmerproducercompany_spinnerDistrict);
        talukaInput = (InstantAutoComplete) view.findViewById(R.id.infoofofarmerproducercompany_spinnerTaluka);

        AppUtils.styleViews(new View[]{districtInput, talukaInput}, w1(), 25, 0, w1().getColor(R.color.color_white));
        AppUtils.setGreenButtonBackground(goButton, w1(), 35, 0, w1().getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(linFarmerProducer, w1(), 0, 0, w1().getColor(R.color.reyclerview_cell_bg));


        // Gives both inputs an adapter before any data has loaded.
        final LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(s(),
                R.layout.row_dropdown, districts);
        districtInput.setAdapter(adapter);
        districtInput.setThreshold(1);
        // Taps on either input go to onClick, which reloads the list before opening its drop-down.
        districtInput.setOnClickListener(this);


        final LanguageArrayAdapter talukaAdapter = new LanguageArrayAdapter(s(),
                R.layout.row_dropdown, talukas);
        talukaInput.setAdapter(talukaAdapter);
        talukaInput.setThreshold(1);
        talukaInput.setOnClickListener(this);

        fetchDistricts();
        new PrefetchTask().execute();
    }

    /**
     * Sends device information for this screen off the main thread. It does nothing without a
     * network connection.
     */
    private class PrefetchTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(w1())) {
                return null;
            }

            AppUtils.sendDeviceInfo(w1(), AppConstants.SCREEN_FARMER_PRODUCER_COMPANY);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onClick(View view) {

        // Both inputs must contain text before a fetch. A blank district or taluka opens a dialog
        // and no request is made.
        if (view == goButton) {
            if (TextUtils.isEmpty(districtInput.getText().toString())) {
                AppUtils.showDialog(activity, "", T().getString(R.string.msg_select_district), null);
            } else if (TextUtils.isEmpty(talukaInput.getText().toString())) {
                AppUtils.showDialog(activity, "", T().getString(R.string.msg_select_Taluka), null);
            } else {
                fetchSellers();
            }
        } else if (view == districtInput) {
            // Reloads from the database on every tap, so data cached by a later fetch appears in
            // the drop-down.
            showDistricts();
            districtInput.showDropDown();
        } else if (view == talukaInput) {
            loadTalukas();
            talukaInput.showDropDown();
        }
    }
}
