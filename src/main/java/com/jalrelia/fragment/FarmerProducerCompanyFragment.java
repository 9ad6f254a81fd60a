/*
 * Lets the user pick a district and a taluka from auto-complete inputs filled from local DAOs,
 * then shows the farmer producer companies cached for that pair. Creating the view calls
 * fetchDistricts, which replaces the cached districts and talukas with a non-empty API result and
 * then fills the district dropdown from the cache. Picking a district puts its id in the district
 * input's hint and reloads talukas for that id, and picking a taluka puts its id in the taluka
 * hint. The Go button calls fetchSellers, which reads both ids from the hints, caches any
 * non-empty API result under them, and then calls loadSellers to show what the cache holds for the
 * pair, so a failed or empty request still shows older rows.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.FarmerProducerDistrict;
import app.model.Taluka;
import app.model.TalukaCompany;

import response.TalukaCompanyListResponse;
import response.FarmerProducerDistrictListResponse;

import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Fragment to display Farmer Producer Company information.
 * Supports filtering by district and taluka with auto-suggestions.
 */
public class FarmerProducerCompanyFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    DashboardClickActivity activity;
    InstantAutoComplete districtInput;
    InstantAutoComplete talukaInput;
    TextInputLayout districtLayout, talukaLayout;
    /**
     * District id used by the last fetchSellers call; loadSellers queries the cache with it, and
     * it stays null until fetchSellers first runs.
     */
    private String districtFilter;
    Button goButton;
    private View emptyView;

    /**
     * Backing list of the district dropdown. showDistricts swaps in a new list and a new adapter,
     * so the adapter made in initViews keeps the empty list it was given.
     */
    private ArrayList<FarmerProducerDistrict> districts = new ArrayList();
    private ArrayList<Taluka> talukas = new ArrayList();
    /**
     * Taluka id sent with the company query. loadTalukas clears it, and fetchSellers sets it only
     * from a non-empty taluka hint.
     */
    private String talukaFilter = "";

    /**
     * Fills the district dropdown from the local store and first makes the list area visible. When
     * the store holds no districts it shows the empty view instead and leaves the earlier adapter
     * on the input.
     */
    private void showDistricts() {

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        ArrayList<FarmerProducerDistrict> items = ((JALRELIAApp) activity.getApplicationContext()).farmerProducerDistrictDao.queryAll();
        if (items != null && items.size() > 0) {
            districts = new ArrayList();
            districts.addAll(items);
            final LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(activity,
                    R.layout.row_dropdown, districts);
            districtInput.setAdapter(adapter);
            // A threshold of 1 starts suggestions after one typed character.
            districtInput.setThreshold(1);
            districtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FarmerProducerDistrict item = adapter.getItemAt(position);
                    // The field shows the adapter's label for the row, while the district id goes
                    // into the hint.
                    districtInput.setText(adapter.getItem(position));
                    // the hint holds the selected district id
                    districtInput.setHint(item.districtId);
                    districtLayout.setHintEnabled(false);
                    // Clearing the taluka text and hint drops a taluka picked under the previous
                    // district, so Go asks for a new taluka before any request is sent.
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
     * Reloads talukas for the district id in the district hint, or for "" when no district was
     * picked, and wires the taluka dropdown's selection handler. When the query returns nothing,
     * the taluka list and adapter from the earlier call stay in place, so talukas of a prior
     * district can still be offered.
     */
    public void loadTalukas() {

        // Reset on every reload, including each tap on the taluka field, so fetchSellers needs an
        // id in the taluka hint to send a taluka.
        talukaFilter = "";

        // With a district hint of "12" the DAO is asked for talukas of district "12"; with an
        // empty hint it is asked with "".
        ArrayList<Taluka> items = ((JALRELIAApp) activity.getApplicationContext()).talukaDao.findByDistrict(!TextUtils.isEmpty(districtInput.getHint()) ? districtInput.getHint().toString() : "");
        if (items != null && items.size() > 0) {
            talukas = new ArrayList();
            talukas.addAll(items);
            final LanguageArrayAdapter adapter = new LanguageArrayAdapter(getActivity(),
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
     * Shows the companies cached for districtFilter and talukaFilter, or the empty view when there
     * are none. It returns early when the fragment has no activity, which covers callbacks that
     * arrive after the fragment was detached.
     */
    private void loadSellers() {
        if (getActivity() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);


        ArrayList<TalukaCompany> items = ((JALRELIAApp) getActivity().getApplicationContext()).farmerProducerCompanyDao.getByDistrictAndTaluka(districtFilter, talukaFilter);
        if (items != null && items.size() > 0) {
            CompanyInfoAdapter adapter = new CompanyInfoAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads the district list behind a progress indicator. A non-empty result clears both the
     * district and the taluka tables before the districts are saved, while an empty or missing
     * body leaves the cache as it was. Success and failure both end in showDistricts, so the
     * dropdown is always built from the cache.
     */
    private void fetchDistricts() {

        AppUtils.initProgress(activity);
        ApiClient.getApi().getDistrictListForFarmerProdCompany().enqueue(new Callback<FarmerProducerDistrictListResponse>() {
            @Override
            public void onResponse(Call<FarmerProducerDistrictListResponse> call, Response<FarmerProducerDistrictListResponse> response) {


                if (response.body() != null) {
                    if (response.body().result != null) {
                        if (response.body().result.size() > 0) {
                            ((JALRELIAApp) activity.getApplicationContext()).farmerProducerDistrictDao.deleteAll();
                            ((JALRELIAApp) activity.getApplicationContext()).talukaDao.deleteAll();
                            ((JALRELIAApp) activity.getApplicationContext()).farmerProducerDistrictDao.saveAll(response.body().result);
                        }
                    }
                }

                AppUtils.dismissProgress();
                showDistricts();
            }

            @Override
            public void onFailure(Call<FarmerProducerDistrictListResponse> call, Throwable t) {
                AppUtils.dismissProgress();

                AppUtils.showNetworkError(activity);
                showDistricts();
            }
        });
    }

    private void fetchSellers() {

        // An empty district hint sends "" as the district id.
        districtFilter = TextUtils.isEmpty(districtInput.getHint()) ? "" : districtInput.getHint().toString();
        // without a taluka id the previous taluka filter is kept
        if (!TextUtils.isEmpty(talukaInput.getHint())) {
            talukaFilter = talukaInput.getHint().toString();
        }

        AppUtils.initProgress(activity);
        // The callback reads districtFilter and talukaFilter again, so the values current when the
        // reply arrives decide which cache rows are replaced and shown.
        ApiClient.getApi().getFarmerProducerCompanyInfo(districtFilter, talukaFilter).enqueue(new Callback<TalukaCompanyListResponse>() {
            @Override
            public void onResponse(Call<TalukaCompanyListResponse> call, Response<TalukaCompanyListResponse> response) {

                if (response.body() != null) {
                    if (response.body().result != null) {
                        // Old rows are removed through deleteByDistrictOrTaluka, then the new rows
                        // are inserted with both ids, which is what loadSellers queries by. An
                        // empty result keeps the old rows.
                        if (response.body().result.size() > 0) {
                            ((JALRELIAApp) activity.getApplicationContext()).farmerProducerCompanyDao.deleteByDistrictOrTaluka(districtFilter, talukaFilter);
                            ((JALRELIAApp) activity.getApplicationContext()).farmerProducerCompanyDao.insertAll(response.body().result, districtFilter, talukaFilter);
                        }
                    }
                }

                AppUtils.dismissProgress();
                // Both outcomes end in loadSellers, so after a network error the user still sees
                // earlier cached results for the pair.
                loadSellers();
            }

            @Override
            public void onFailure(Call<TalukaCompanyListResponse> call, Throwable t) {
                AppUtils.dismissProgress();

                AppUtils.showNetworkError(activity);
                loadSellers();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {
        View view = inflater.inflate(R.layout.fragment_infooffarmerproducercomapny, container, false);
        // The host must be a DashboardClickActivity; any other host fails this cast.
        activity = (DashboardClickActivity) getActivity();
        initViews(view);
        return view;
    }

    /**
     * Finds and styles the views, attaches adapters over the still-empty lists, and routes clicks
     * on both inputs and the Go button to onClick. It then starts the district download and the
     * device-info task.
     */
    public void initViews(View view) {

        requireActivity().setTitle(getResources().getString(R.string.dashboard_FarmerProducerCompany));
        recyclerView = view.findViewById(R.id.infoofofarmerproducercompany_recyclerview);
        LinearLayout linFarmerProducer = view.findViewById(R.id.linFarmerProducer);
        emptyView=view.findViewById(R.id.offertosell_inc_empty);
        layoutManager = new LinearLayoutManager(getActivity());
        districtLayout =  view.findViewById(R.id.txtLayoutDistrict);
        talukaLayout = view.findViewById(R.id.txtLayoutTaluka);
        recyclerView.setLayoutManager(layoutManager);
        goButton = (Button) view.findViewById(R.id.infoofofarmerproducercompany_btnGo);
        goButton.setOnClickListener(this);
        districtInput = (InstantAutoComplete) view.findViewById(R.id.infoofofarmerproducercompany_spinnerDistrict);
        talukaInput = (InstantAutoComplete) view.findViewById(R.id.infoofofarmerproducercompany_spinnerTaluka);

        AppUtils.styleViews(new View[]{districtInput, talukaInput}, requireActivity(), 25, 0, requireActivity().getColor(R.color.color_white));
        AppUtils.setGreenButtonBackground(goButton, requireActivity(), 35, 0, requireActivity().getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(linFarmerProducer, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));


        // Placeholder adapter over the empty districts list; showDistricts replaces it once cached
        // districts exist.
        final LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(getActivity(),
                R.layout.row_dropdown, districts);
        districtInput.setAdapter(adapter);
        districtInput.setThreshold(1);
        districtInput.setOnClickListener(this);


        final LanguageArrayAdapter talukaAdapter = new LanguageArrayAdapter(getActivity(),
                R.layout.row_dropdown, talukas);
        talukaInput.setAdapter(talukaAdapter);
        talukaInput.setThreshold(1);
        talukaInput.setOnClickListener(this);

        // The district download and the background device-info report are started together;
        // neither waits for the other.
        fetchDistricts();
        new PrefetchTask().execute();
    }

    /**
     * Reports device info for this screen off the main thread and skips the report when no network
     * is available. The pre and post hooks only call the superclass.
     */
    private class PrefetchTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }

            AppUtils.sendDeviceInfo(activity, AppConstants.SCREEN_FARMER_PRODUCER_COMPANY);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onClick(View view) {

        // Go needs visible text in both inputs. It checks the text, not the ids kept in the hints,
        // so text typed without a dropdown pick passes and fetchSellers sends whatever the hints
        // hold.
        if (view == goButton) {
            if (TextUtils.isEmpty(districtInput.getText().toString())) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_select_district), null);
            } else if (TextUtils.isEmpty(talukaInput.getText().toString())) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_select_Taluka), null);
            } else {
                fetchSellers();
            }
        } else if (view == districtInput) {
            // Tapping an input rebuilds its dropdown from the cache before opening it, so it
            // offers the latest stored districts or talukas.
            showDistricts();
            districtInput.showDropDown();
        } else if (view == talukaInput) {
            loadTalukas();
            talukaInput.showDropDown();
        }
    }
}
