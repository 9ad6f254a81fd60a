/*
 * setupViews chooses the title and device-info key from the user code, then either fetches from
 * the server or, offline, goes straight to loadList. The fetch replaces the commodityOfferDao2
 * rows, and loadList reads them back into a SellOfferAdapter whose primary click deletes and whose
 * secondary click edits. A delete is confirmed, sent to the server and, after an OK status,
 * removed from both the DAO and the adapter once the result dialog is acknowledged. onResume
 * reruns the whole setup when the "isChangeBSSEll" preference is true, then clears it. The add
 * icon and the edit action both open AddOfferToSellActivity, differing in the edit-mode flag and
 * the request code.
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

import app.ui.SellOfferAdapter;

import api.ApiClient;

import app.dao.CommodityOfferDao2;

import app.databinding.ListWithErrorBinding;

import app.model.SellOffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.AddOfferToSellActivity;

import java.util.ArrayList;

import response.ObjectMessageResponse;
import response.OfferListResponse;

/**
 * Lists the user's own offers, to sell or to buy depending on the user code, with delete and edit.
 * Offers are cached in commodityOfferDao2 and always displayed from there.
 */
public class OfferToSellFragment extends Fragment implements View.OnClickListener {

    private ListWithErrorBinding binding;

    /**
     * Replaced on each loadList that finds rows; deleteOffer and updateEmptyState use whatever
     * adapter is current.
     */
    private SellOfferAdapter offerAdapter;

    private Activity activity;
    /**
     * The user code; "S" selects the sell title and key, and any other value selects buy.
     */
    String type;
    /**
     * Key posted with device info by LoadOffersTask.
     */
    String offerKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_offer_to_sell_bs, container, false);
        binding = DataBindingUtil.bind(view);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    /**
     * The flag is cleared only after the rebuild, so each time it is set to true gives exactly one
     * refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((boolean) AppUtils.getPref(activity, "isChangeBSSEll", false)) {

            if (offerAdapter != null && offerAdapter.getItemCount() > 0) {
                offerAdapter.clearItems();
            }
            // setupViews repeats every step, including the fetch, listener setup, item spacing and
            // a new LoadOffersTask.
            setupViews();

            AppUtils.putPref(activity, "isChangeBSSEll", false);
        }
    }

    private void setupViews() {
        type = AppUtils.getUserCode(activity);
        AppUtils.setRoundedTopBackground(binding.containerLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        if (type.equalsIgnoreCase("S")) {
            getActivity().setTitle(getResources().getString(R.string.menu_offertosell));
            offerKey = AppConstants2.OFFER_TO_SELL_KEY;
        } else {
            offerKey = AppConstants2.OFFER_TO_BUY_KEY;
            getActivity().setTitle(getResources().getString(R.string.menu_offertobuy));

        }
        // Offline, the list is drawn from the rows cached earlier.
        if (AppUtils.isNetworkAvailable(activity)) loadOffers();
        else loadList();

        binding.errorLayout.retryButton.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);

        AppUtils.addItemSpacing(activity, binding.recyclerView);

        new LoadOffersTask().execute();
    }
    /**
     * Posts device info under offerKey in the background when a network is available; the pre- and
     * post-execute steps only call super.
     */
    private class LoadOffersTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }

            AppUtils.sendDeviceInfo(activity, offerKey);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


        }
    }

    /**
     * Sends the token and the saved APMC id as a string.
     */
    private void loadOffers() {
        AppUtils.initProgress(activity);

        int apmcId = AppUtils.getSavedApmcId(activity);
        ApiClient.getApi()
                .getCommodityOfferByUser(AppUtils.getUserToken(activity),apmcId + "")
                .enqueue(new Callback<OfferListResponse>() {
                    @Override
                    public void onResponse(Call<OfferListResponse> call,
                                           Response<OfferListResponse> response) {
                        AppUtils.dismissProgress();
                        OfferListResponse response1 = AppUtils.handleResponse(response, OfferListResponse.class);
                        // When the auth check returns true, the callback stops and the list is not
                        // redrawn.
                        if (AppUtils.handleAuthResponse(activity, response1.getMessage(), response1.getStatusCode(), true)) {
                            return;
                        }
                        if (response.body() != null) {
                            // The cache is replaced whenever a result list is returned, so an
                            // empty response clears the previous offers.
                            if (response.body().getResult() != null) {
                                ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao2.deleteAll();
                                if (response.body().getResult().size() > 0)
                                    ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao2.insertAll(response.body().getResult());

                                // The error layout is hidden only when a result list arrived, and
                                // the next call, loadList, sets it hidden again in
                                // updateEmptyState.
                                binding.errorLayout.root.setVisibility(View.GONE);
                            }
                        }
                        // Runs whether or not a body came back, so the cached offers are always
                        // shown.
                        loadList();
                    }

                    @Override
                    public void onFailure(Call<OfferListResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        if (AppUtils.isNetworkError(t)) {
                            // The error layout is shown only when the dialog is dismissed through
                            // its button. Failures that are not network errors show the cached list.
                            AppUtils.showDialog(getActivity(), "", getString(R.string.msg_cantload_data), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.emptyLayout.root.setVisibility(View.GONE);
                                    binding.errorLayout.root.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            loadList();
                        }
                    }
                });
    }

    private void loadList() {
        // Clearing first keeps stale rows from showing if the DAO now returns nothing.
        if (offerAdapter != null && offerAdapter.getItemCount() > 0) {
            offerAdapter.clearItems();
        }

        ArrayList<SellOffer> items = ((JALRELIAApp) getActivity().getApplicationContext()).commodityOfferDao2.getAll();
        if (items != null && items.size() > 0) {
            offerAdapter = new SellOfferAdapter(getActivity(), items);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(offerAdapter);
             // Item count changes do not resize the RecyclerView itself, which suits the removals
             // done on delete.
             binding.recyclerView.setHasFixedSize(true);

             offerAdapter.setPrimaryClickListener(new SellOfferAdapter.OnPrimaryClickListener() {
                @Override
                public void onPrimaryClick(int position, SellOffer sellOffer) {

                    // The network is checked before the confirm dialog, so offline the delete is
                    // refused without asking.
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
                        return;
                    }
                    AppUtils.showConfirmDialog(activity, "", getString(R.string.msg_common_delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is the one passed at click time; deleteOffer later
                            // removes that adapter slot.
                            deleteOffer(position, sellOffer);
                        }
                    });
                }
            });

            offerAdapter.setSecondaryClickListener(new SellOfferAdapter.OnSecondaryClickListener() {
                @Override
                public void onSecondaryClick(int position, SellOffer offer) {
                    // The offer travels as a Gson JSON string with edit mode on, under request
                    // code 1134.
                    Intent intent = new Intent(activity, AddOfferToSellActivity.class);
                    intent.putExtra(AppConstants.EXTRA_OFFER_JSON, new Gson().toJson(offer));
                    intent.putExtra(AppConstants.EXTRA_IS_EDIT_MODE, true);
                    startActivityForResult(intent, 1134);
                }
            });
        }
        updateEmptyState();
    }

    /**
     * Sends only the offer id, wrapped in OfferRequest.
     */
    private void deleteOffer(int position, SellOffer offer) {
        AppUtils.initProgress(activity);

        AppUtils.getSavedApmcId(activity);
        OfferRequest request = new OfferRequest();
        request.offerId = offer.offerId;
        ApiClient.getApi()
                .deleteCommodityOffer(AppUtils.getUserToken(activity), request)
                .enqueue(new Callback<ObjectMessageResponse>() {
                    @Override
                    public void onResponse(Call<ObjectMessageResponse> call,
                                           Response<ObjectMessageResponse> response) {
                        AppUtils.dismissProgress();

                        ObjectMessageResponse response1 = AppUtils.handleResponse(response, ObjectMessageResponse.class);
                        // Pick the message in the user's chosen language
                        if (response1 != null) {
                            // An English language preference picks message; any other value picks
                            // messageM. The result is kept in the errorMessage field.
                            if (((Integer) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE,
                                    AppConstants.LANGUAGE_ENGLISH)) == AppConstants.LANGUAGE_ENGLISH) {
                                errorMessage = response1.message;
                            } else {
                                errorMessage = response1.messageM;
                            }
                        }

                        if (AppUtils.handleAuthResponse(activity, errorMessage, response1.statusCode, true)) {
                            return;
                        }

                        if (response.body() != null) {
                            // The status is compared with STATUS_OK ignoring case; local removal
                            // waits until the success dialog's button is pressed.
                            if (response.body().status.equalsIgnoreCase(AppConstants.STATUS_OK)) {
                                AppUtils.showDialog(activity, "", errorMessage, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The row is deleted from the DAO by offer id, then
                                        // removed from the adapter at the clicked position, so
                                        // both stay in step.
                                        new CommodityOfferDao2(getActivity()).deleteByOfferId(offer.offerId);
                                        offerAdapter.removeAt(position);
                                        // When the last offer is removed, this switches to the
                                        // empty layout.
                                        updateEmptyState();
                                    }
                                });
                            } else {
                                // Failure statuses show the server's message field as is, without
                                // choosing a language.
                                AppUtils.showDialog(activity, "", response.body().message, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ObjectMessageResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        // Only network errors show a dialog; other failures end silently with the
                        // list unchanged.
                        if (AppUtils.isNetworkError(t)) {
                            AppUtils.showDialog(getActivity(), "", getString(R.string.msg_network_error), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Pressing the dialog's button sets RESULT_OK on the host
                                    // activity.
                                    getActivity().setResult(Activity.RESULT_OK);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Starts empty and is overwritten whenever a delete response can be parsed.
     */
    String errorMessage = "";

    /**
     * Shows the empty layout when there is no adapter or it has no items, and the list otherwise;
     * the error layout is hidden in both cases.
     */
    private void updateEmptyState() {
        if (offerAdapter == null || offerAdapter.getItemCount() <= 0) {
            binding.errorLayout.root.setVisibility(View.GONE);
            binding.emptyLayout.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.errorLayout.root.setVisibility(View.GONE);
            binding.emptyLayout.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Retry always refetches from the server, even when the error layout came from a delete.
        if (view == binding.errorLayout.retryButton) {
            loadOffers();
        } else if (view == binding.iconImage) {
            Intent intent = new Intent(activity, AddOfferToSellActivity.class);
            intent.putExtra(AppConstants.EXTRA_IS_EDIT_MODE, false);
            // Opens the same activity in create mode, under request code 11133, which is different
            // from the edit code.
            startActivityForResult(intent, 11133);
        }
    }

    /**
     * Request body for the delete call; its single field is serialized under the JSON key
     * "OfferId".
     */
    public class OfferRequest {
        @SerializedName("OfferId")
        public int offerId;
    }
}
