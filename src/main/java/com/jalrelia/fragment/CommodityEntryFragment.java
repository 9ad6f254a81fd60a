/*
 * Keeps the APMC user's commodity list in step with the server through the local agricultureDao
 * cache. setupViews builds the adapter first, then starts the server fetch and a background
 * device-info task. Every fetch path, except a response taken by the auth handler, ends in
 * loadCachedCommodities, so the screen draws from the cache rather than from the response. Deletes
 * are confirmed by the user and sent through deleteCommodity. DeleteCallback and
 * ConfirmClickListener then finish them, updating the cache and rereading it the same way.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.AddCommodityAPMCUserActivity;

import java.util.ArrayList;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.databinding.CommodityEntryBinding;
import app.model.CommodityItem;
import app.ui.CommodityEntryAdapter;
import app.util.AppConstants2;
import app.util.AppUtils;
import response.ResultItemsResponse;

/**
 * Shows the APMC user's commodities from the local agricultureDao cache. The server refreshes the
 * cache when the screen opens, and deletes go through DeleteCallback. The fields are
 * package-private because DeleteCallback and ConfirmClickListener read activity, adapter and
 * message directly.
 */
public class CommodityEntryFragment extends Fragment implements CommodityEntryAdapter.DeleteClickListener {
    CommodityEntryAdapter adapter;
    ArrayList<CommodityItem> commodities;
    Activity activity;
    CommodityEntryBinding binding;
    /**
     * Holds the server message in the user's chosen language; DeleteCallback writes it before
     * showing its dialog.
     */
    String message = "";

    // ─────────────────────────────────────────────────────────────────
    //  SETUP
    // ─────────────────────────────────────────────────────────────────

    private void setupViews() {
        getActivity().setTitle(getResources().getString(R.string.menu_apmc_user_commodityEntry));
        AppUtils.setRoundedTopBackground(binding.baseFrame,
                activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));
        // The list and adapter must exist before fetchCommodities runs, because its callbacks
        // clear and refill this list and notify the adapter.
        commodities = new ArrayList<>();
        adapter = new CommodityEntryAdapter(activity, commodities);
        binding.commodityRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.commodityRecycler.setAdapter(adapter);
        adapter.setClickListener(this);
        binding.commodityImageAdd.setOnClickListener(v ->
                AppUtils.openActivity(activity, AddCommodityAPMCUserActivity.class));
        AppUtils.addItemSpacing(activity, binding.commodityRecycler);
        fetchCommodities();

        // Runs on every setupViews call, which is once per view creation.
        new EntryLoadTask().execute();
    }

    /**
     * Rebuilds the list from the cache: it clears first, then copies in all saved rows. A null
     * from the DAO returns right after the clear, without notifying the adapter or touching the
     * empty view.
     */
    final void loadCachedCommodities() {
        commodities.clear();
        var dao = ((JALRELIAApp) activity.getApplicationContext()).agricultureDao;
        ArrayList<CommodityItem> saved = dao.getAll();
        if (saved == null) return;   // ← guard against null from DAO

        commodities.addAll(saved);
        // An empty cache skips the notify. updateEmptyState still runs, so when the adapter
        // reports 0 items the empty view becomes VISIBLE and the list GONE.
        if (commodities != null && commodities.size() > 0) adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    // Shows the list when it has items, the empty view otherwise
    private void updateEmptyState() {
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.emptyView.root.setVisibility(View.GONE);
            binding.commodityRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.root.setVisibility(View.VISIBLE);
            binding.commodityRecycler.setVisibility(View.GONE);
        }
    }

    // ─────────────────────────────────────────────────────────────────
    //  API — DELETE COMMODITY
    // ─────────────────────────────────────────────────────────────────

    private void deleteCommodity(CommodityItem item, int position) {
        AppUtils.initProgress(activity);
        ApiClient.getApi()
                .deleteAgricultureDetail(AppUtils.getUserToken(activity), item)
                .enqueue(new DeleteCallback(this, item, position));
    }

    /**
     * Sends device info for this screen off the main thread and does nothing when the network is
     * unavailable. The pre- and post-execute hooks only call the superclass.
     */
    private class EntryLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_COMMODITY_ENTRY);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Replaces the cache with the user's list for the saved APMC code. The progress is dismissed
     * first on both paths, so it never stays up.
     */
    private void fetchCommodities() {
        AppUtils.initProgress(activity);
        ApiClient.getApi()
                .getAgricultureListByUser(AppUtils.getUserToken(activity), AppUtils.getApmcCode(activity))
                .enqueue(new Callback<ResultItemsResponse>() {
                    @Override
                    public void onResponse(Call<ResultItemsResponse> call,
                                           Response<ResultItemsResponse> response) {
                        AppUtils.dismissProgress();
                        ResultItemsResponse body = AppUtils.handleResponse(response, ResultItemsResponse.class);
                        // When the auth handler takes the response, the method stops here and
                        // leaves both the cache and the list untouched.
                        if (AppUtils.handleAuthResponse(activity, body.message, body.statusCode, true)) return;
                        ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.deleteAll();
                        if (body.result != null && body.result.size() > 0)
                            ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.insertAll(body.result);
                        loadCachedCommodities();
                    }

                    @Override
                    public void onFailure(Call<ResultItemsResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        // On failure, the screen falls back to whatever is already cached.
                        loadCachedCommodities();
                    }
                });
    }

    // ─────────────────────────────────────────────────────────────────
    //  UI
    // ─────────────────────────────────────────────────────────────────

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_entry, container, false);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the cache each time the fragment resumes, such as on returning from the add
        // screen opened by commodityImageAdd.
        loadCachedCommodities();
    }

    // ─────────────────────────────────────────────────────────────────
    //  CALLBACKS
    // ─────────────────────────────────────────────────────────────────

    @Override
    public void onDeleteClick(CommodityItem item, int position) {
        // The network check comes before the confirm dialog, so an offline user gets a message
        // instead of the delete prompt.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            return;
        }
        // The adapter position is carried through deleteCommodity into DeleteCallback, which later
        // removes that row.
        AppUtils.showConfirmDialog(activity, "", getString(R.string.msg_common_delete),
                (dialog, which) -> deleteCommodity(item, position));
    }
}
