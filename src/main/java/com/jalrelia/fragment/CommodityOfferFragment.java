/*
 * Lists the user's commodity offers from the app-wide commodityListDao cache and lets each one be
 * deleted on the server. When online, setupViews refreshes the cache from the server and then
 * calls populateList; offline, it goes straight to populateList. populateList rebuilds the adapter
 * from the cache, and updateEmptyState picks which of the list, the empty view and the retry
 * layout is visible. A delete is confirmed by the user and sent with only the agricultureId. The
 * offer is removed from the cache and the adapter only after the user taps the success dialog.
 * onResume reruns setupViews when the isChangeBS preference is set.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.jalrelia.activity.AddCommoditiesActivity;

import java.util.ArrayList;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.annotations.SerializedName;
import app.databinding.FrameListBaseBinding;
import app.dao.CommodityListDao;
import app.model.CommodityNode;
import app.ui.CommodityOfferAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;
import response.GroupedListResponse;
import response.ObjectMessageResponse;

/**
 * Shows commodity offers cached in commodityListDao. The two image views either retry loading or
 * open AddCommoditiesActivity.
 */
public class CommodityOfferFragment extends Fragment implements View.OnClickListener {
    private Activity activity;
    private FrameListBaseBinding binding;
    private CommodityOfferAdapter adapter;
    /**
     * The last server message in the chosen language, written by the delete callback before any
     * dialog is shown.
     */
    String message = "";

    /**
     * postion is the adapter row of node. The callback keeps it so that the same row is removed
     * after a successful delete.
     */
    private void deleteCommodityOffer(int postion, CommodityNode node) {

        AppUtils.initProgress(activity);
        int apmcId = AppUtils.getSavedApmcId(activity);
        if (0 != apmcId) {
            apmcId = AppUtils.getSavedApmcId(activity);
        }
        CommodityRequest com = new CommodityRequest();
        com.agricultureId = node.agricultureId;
        ApiClient.getApi().deleteCommodityForBuyerSeller(AppUtils.getUserToken(activity), com).enqueue(new Callback<ObjectMessageResponse>() {
            @Override
            public void onResponse(Call<ObjectMessageResponse> call, Response<ObjectMessageResponse> response) {
                AppUtils.dismissProgress();

                ObjectMessageResponse body = AppUtils.handleResponse(response, ObjectMessageResponse.class);
                // A language preference equal to LANGUAGE_DEFAULT uses message; any other value
                // uses messageM.
                if ((int) AppUtils.getPref(activity, AppConstants.LANGUAGE_PREF_KEY, AppConstants.LANGUAGE_DEFAULT) == AppConstants.LANGUAGE_DEFAULT) {
                    message = body.message;
                } else {
                    message = body.messageM;
                }
                if (AppUtils.handleAuthResponse(activity, message, body.statusCode, true)) return;
                if (response.body() != null) {
                    // Only a status matching STATUS_SUCCESS, ignoring case, deletes locally; any
                    // other status just shows the message.
                    if (response.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {
                        AppUtils.showDialog(activity, "", message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cache row, the adapter row and the empty state change only
                                // when the user taps the success dialog. Removing the last row
                                // switches the screen to the empty view.
                                CommodityListDao commodityListDao = new CommodityListDao(getActivity());
                                commodityListDao.deleteByAgricultureId(node.agricultureId);
                                adapter.removeAt(postion);
                                updateEmptyState();
                            }
                        });
                    } else {
                        AppUtils.showDialog(activity, "", message,
                                null);
                    }
                }
            }


            @Override
            public void onFailure(Call<ObjectMessageResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // Failures that are not connection errors close the progress without showing any
                // message.
                if (AppUtils.isConnectionError(t)) {
                    AppUtils.showDialog(getActivity(), "", getString(R.string.msg_network_error), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sets the host activity's result to RESULT_OK once the user
                            // acknowledges the network error.
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                    });
                }
            }
        });

    }

    private void loadCommodityOffers() {
        AppUtils.initProgress(activity);
        int apmcId = AppUtils.getSavedApmcId(activity);
        // The saved APMC id is sent as a decimal string, so an id of 0 goes out as "0".
        ApiClient.getApi().getCommodityListForBuyerSeller(AppUtils.getUserToken(activity),"" + apmcId).enqueue(new Callback<GroupedListResponse>() {
            @Override
            public void onResponse(Call<GroupedListResponse> call, Response<GroupedListResponse> response) {
                AppUtils.dismissProgress();

                GroupedListResponse body = AppUtils.handleResponse(response, GroupedListResponse.class);
                if (AppUtils.handleAuthResponse(activity, body.getMessage(), body.getStatusCode(), true))
                    return;

                if (response.body() != null) {
                    if (response.body().getResult() != null) {
                        // The cache is replaced whenever a result list is returned, so an empty
                        // result clears it. A missing result keeps the previous cache, which
                        // populateList then shows.
                        ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.deleteAll();
                        if (response.body().getResult().size() > 0) {
                            ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.insertAll(response.body().getResult());
                            // The retry layout is hidden here only when rows arrived; populateList
                            // then settles the final visibility.
                            binding.includedLayout.root.setVisibility(View.GONE);
                        }
                    }
                }
                populateList();
            }

            @Override
            public void onFailure(Call<GroupedListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // A connection error leaves the list as it was until the user acknowledges the
                // dialog, then shows only the retry layout. Other failures fall back to the cache.
                if (AppUtils.isConnectionError(t)) {
                    AppUtils.showDialog(getActivity(), "", getString(R.string.msg_cantload_data), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().setResult(Activity.RESULT_OK);
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.emptyLayout.root.setVisibility(View.GONE);
                            binding.includedLayout.root.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    populateList();
                }
            }
        });
    }

    /**
     * The retry layout is hidden in both branches; only the connection-error dialog shows it. For
     * example, 3 items make the list VISIBLE, while 0 items or no adapter make emptyLayout
     * VISIBLE.
     */
    private void updateEmptyState() {
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.includedLayout.root.setVisibility(View.GONE);
            binding.emptyLayout.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.includedLayout.root.setVisibility(View.GONE);
            binding.emptyLayout.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from onCreateView, and again from onResume when isChangeBS is set. Each run therefore
     * re-registers the listeners and starts another OfferLoadTask.
     */
    private void setupViews() {
        getActivity().setTitle(getResources().getString(R.string.menu_buyerseller_addcommodity));

        AppUtils.setRoundedTopBackground(binding.frameLayout,
                activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));

        // Offline, only the cache is shown; online, populateList runs from the request callbacks
        // instead.
        if (AppUtils.isNetworkAvailable(activity)) {
            loadCommodityOffers();
        } else {
            populateList();
        }

        binding.includedLayout.retryButton.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        AppUtils.addItemSpacing(activity, binding.recyclerView);

        new OfferLoadTask().execute();
    }

    /**
     * Clears the old adapter first, then builds a new adapter and layout manager only when the
     * cache has rows. With an empty cache, the cleared old adapter stays attached, so
     * updateEmptyState sees 0 items and shows the empty view.
     */
    private void populateList() {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.clearItems();
        }
        ArrayList<CommodityNode> nodes = ((JALRELIAApp) getActivity().getApplicationContext()).commodityListDao.getAll();
        if (nodes != null && nodes.size() > 0) {
            adapter = new CommodityOfferAdapter(getActivity(), nodes);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setHasFixedSize(true);
            // A click on any row starts a delete: offline shows a message, and online asks for
            // confirmation before deleteCommodityOffer runs.
            adapter.setClickListener(new CommodityOfferAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, CommodityNode node) {
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);

                    } else {
                        AppUtils.showConfirmDialog(activity, "", getString(R.string.msg_common_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deleteCommodityOffer(position, node);
                            }
                        });
                    }
                }
            });
        }
        updateEmptyState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is stored before setupViews because all the network and dialog code reads it.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.frag_commodity_offerbs, container, false));
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // isChangeBS is read with a default of false and cleared after the rebuild, so each time
        // it is set causes one reload on the next resume.
        if ((boolean) AppUtils.getPref(activity, "isChangeBS", false)) {
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clearItems();
            }
            setupViews();
            AppUtils.putPref(activity, "isChangeBS", false);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == binding.includedLayout.retryButton) {
            loadCommodityOffers();
        } else if (v == binding.imageView) {
            Intent intent = new Intent(activity, AddCommoditiesActivity.class);
            // Opens the add screen with request code 11123 and no options bundle.
            startActivityForResult(intent, 11123, null);
        }
    }

    /**
     * Reports device info for this screen off the main thread and returns early when offline. Its
     * pre- and post-execute hooks only call the superclass.
     */
    private class OfferLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_COMMODITY_OFFER);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * JSON body of the delete request. Gson writes agricultureId under the name AgricultureId, and
     * a new instance is built for each delete.
     */
    public class CommodityRequest {
        @SerializedName(value = "AgricultureId")
        public int agricultureId;
    }
}
