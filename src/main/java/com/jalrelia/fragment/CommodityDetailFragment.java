/*
 * Lets the user pick a commodity from an autocomplete list and shows the offers cached for it.
 * With a network, fetchCommodities fills commodityListDao; loadDropdown then reads distinct
 * commodities back and binds the dropdown, and it also runs alone when offline. Picking an item
 * stores its index and code. loadDetails then refreshes commodityOfferDao for that commodity's
 * English name, and loadDetailList reads those rows back for display. The commodities list and
 * selectedIndex must stay in step, because both loadDetails and loadDetailList look up
 * commodities.get(selectedIndex). The title, the device-info key and the type sent with the offer
 * request depend on whether the user code is "S".
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BilingualFilterAdapter;
import app.ui.CommodityDetailAdapter;

import api.ApiClient;

import app.dao.CommodityListDao;

import app.databinding.SearchListBinding;

import app.model.BuyerOffer;
import app.model.CommodityNode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppConstants2;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import response.GroupedListResponse;
import response.BuyerOfferListResponse;

public class CommodityDetailFragment extends Fragment implements View.OnClickListener {

    private SearchListBinding binding;
    private CommodityDetailAdapter detailAdapter;

    /**
     * Refilled by every loadDropdown; each item's level is overwritten with its position in this
     * list.
     */
    ArrayList<CommodityNode> commodities;

    /**
     * Starts at 0, and picking the first commodity also sets 0; updatePlaceholder treats 0 as
     * nothing picked.
     */
    private int selectedIndex;
    /**
     * Kept so the retry button can reload offers for the last pick.
     */
    String selectedCode;

    private Activity activity;

    /**
     * The user code, sent as the type argument of the offers request.
     */
    private String type;
    /**
     * Buyer-detail key for user code "S", seller-detail key otherwise; LoadCommoditiesTask posts
     * device info with it.
     */
    String dataKey;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_commoditydetails_bs, container, false);
        // The binding must be set before setupViews, which styles its views and attaches
        // listeners.
        binding = DataBindingUtil.bind(view);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        AppUtils.styleViews(new android.view.View[]{binding.autoComplete}, activity,
                25, 0, activity.getColor(R.color.color_white));
        AppUtils.setRoundedTopBackground(binding.frameLayout, activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));

        // The comparison ignores case, so "s" also selects the buyer-detail title and key.
        type = AppUtils.getUserCode(activity);
        if (type.equalsIgnoreCase("S")) {
            getActivity().setTitle(getResources().getString(R.string.menu_buyerdetail));
            dataKey = AppConstants2.BUYER_DETAIL_KEY;

        } else {
            getActivity().setTitle(getResources().getString(R.string.menu_sellerdetail));
            dataKey = AppConstants2.SELLER_DETAIL_KEY;
        }

        // selectedIndex is still 0 here, so the empty layout shows until offers are loaded.
        updatePlaceholder();

        // Offline, the dropdown is built from whatever commodities were cached earlier.
        if (AppUtils.isNetworkAvailable(activity))
            fetchCommodities();
        else
            loadDropdown();

        binding.errorLayout.retryButton.setOnClickListener(this);
        binding.autoComplete.setOnClickListener(this);

        // Posts device info in the background under dataKey, independently of the commodity fetch.
        new LoadCommoditiesTask().execute();
    }
    private class LoadCommoditiesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }

            AppUtils.sendDeviceInfo(activity, dataKey);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


        }
    }

    /**
     * Only shows the empty layout and hides the list; it never reverses that, so updateEmptyState
     * must follow once offers are loaded.
     */
    private void updatePlaceholder() {
        if (selectedIndex == 0) {
            binding.emptyLayout.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The saved APMC id is sent as a string along with the user token.
     */
    private void fetchCommodities() {
        AppUtils.initProgress(activity);

        int apmcId = AppUtils.getSavedApmcId(activity);
        ApiClient.getApi()
                .getCommodityListForBuyerSeller(AppUtils.getUserToken(activity), apmcId + "")
                .enqueue(new Callback<GroupedListResponse>() {
                    @Override
                    public void onResponse(Call<GroupedListResponse> call,
                                           Response<GroupedListResponse> response) {
                        AppUtils.dismissProgress();

                        GroupedListResponse response1 = AppUtils.handleResponse(response, GroupedListResponse.class);
                        // When the auth check returns true, the callback stops and the dropdown is
                        // not rebuilt.
                        if (AppUtils.handleAuthResponse(activity, response1.getMessage(), response1.getStatusCode(), true)) {
                            return;
                        }
                        // Cached commodities are replaced whenever a result list is returned, so an
                        // empty result clears them. A missing result keeps the old rows, and the
                        // dropdown is still rebuilt from them.
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.deleteAll();
                                if (response.body().getResult().size() > 0)
                                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.insertAll(response.body().getResult());
                            }
                        }
                        // Runs even when the body is null, so the dropdown falls back to the
                        // cached rows.
                        loadDropdown();
                    }

                    @Override
                    public void onFailure(Call<GroupedListResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        if (AppUtils.isNetworkError(t)) {
                            // The dialog's listener does nothing, so the views stay as they were.
                            // Failures that are not network errors show the cached list.
                            AppUtils.showDialog(getActivity(), "", getString(R.string.msg_cantload_data), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        } else {
                            loadDropdown();
                        }
                    }
                });
    }

    /**
     * Each call rebuilds the adapter and item listener from the DAO; when no commodities are
     * found, the previous adapter is left in place.
     */
    private void loadDropdown() {
        CommodityListDao dao = new CommodityListDao(activity);
        commodities = dao.getDistinctCommodities();

        if (commodities != null && commodities.size() > 0) {
            // The position is stored in level because the adapter's position refers to the
            // filtered suggestions, not to commodities. Example: if the third commodity appears
            // first after typing, position is 0 but level is 2, so commodities.get(2) is used.
            int index = 0;
            for (CommodityNode item : commodities) {
                item.level = index;
                index++;
            }
            final BilingualFilterAdapter adapter = new BilingualFilterAdapter(activity, R.layout.row_dropdown, 1, commodities);
            binding.autoComplete.setAdapter(adapter);
            // Suggestions appear after one typed character.
            binding.autoComplete.setThreshold(1);
            binding.autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CommodityNode selectedItem = adapter.getItemAt(position);
                    selectedIndex = selectedItem.level;
                    updatePlaceholder();
                    // The field shows the label the adapter chooses for the item, and the hint is
                    // turned off so it does not overlap the text.
                    binding.autoComplete.setText(adapter.getLocalizedLabel(position));
                    binding.inputLayout.setHintEnabled(false);
                    selectedCode = selectedItem.commodityCode;
                    loadDetails(selectedCode);
                }
            });
        }
    }

    /**
     * Sends the token, the commodity code, the user-code type and 0; responses are dropped once
     * the fragment is no longer added.
     */
    private void loadDetails(String code) {
        AppUtils.initProgress(activity);

        ApiClient.getApi()
                .getOffersByCommodity(AppUtils.getUserToken(activity), code, type, 0)
                .enqueue(new Callback<BuyerOfferListResponse>() {
                    @Override
                    public void onResponse(Call<BuyerOfferListResponse> call,
                                           Response<BuyerOfferListResponse> response) {
                        AppUtils.dismissProgress();
                        // Dismisses progress first, then returns if the fragment was detached,
                        // since the steps below use views and getActivity().
                        if (!isAdded()) {
                            return;
                        }

                        BuyerOfferListResponse response1 = AppUtils.handleResponse(response, BuyerOfferListResponse.class);
                        if (AppUtils.handleAuthResponse(activity, response1.message, response1.statusCode, true)) {
                            return;
                        }
                        if (response.body() != null) {
                            // Offers cached under the picked commodity's English name are replaced
                            // whenever a result list is returned, so an empty result clears them.
                            // A missing result keeps whatever was already cached for that name.
                            if (response.body().result != null) {
                                ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao.deleteByCommodityName(commodities.get(selectedIndex).commodityNameEn);
                                if (response.body().result.size() > 0)
                                    ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao.insertAll(response.body().result);
                            }
                        }
                        // Runs whether or not the body was present, so the cached offers for the
                        // picked name are shown either way.
                        loadDetailList();
                    }

                    @Override
                    public void onFailure(Call<BuyerOfferListResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        if (!isAdded()) {
                            return;
                        }
                        if (AppUtils.isNetworkError(t)) {
                            AppUtils.showDialog(getActivity(), "", getString(R.string.msg_cantload_data), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the dialog's button leads to the error layout, whose
                                    // retry button calls loadDetails again.
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.emptyLayout.root.setVisibility(View.GONE);
                                    binding.errorLayout.root.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            loadDetailList();
                        }
                    }
                });
    }

    /**
     * Old rows are cleared first, so a commodity with no cached offers shows the empty layout
     * rather than the previous commodity's rows.
     */
    private void loadDetailList() {
        if (detailAdapter != null && detailAdapter.getItemCount() > 0) {
            detailAdapter.clearItems();
        }
        // Offers are matched by the English name of the selected commodity, the same key
        // loadDetails used when replacing them.
        ArrayList<BuyerOffer> items = ((JALRELIAApp) getActivity().getApplicationContext()).commodityOfferDao.getByCommodityName(commodities.get(selectedIndex).commodityNameEn);
        if (items != null && items.size() > 0) {
            // A new adapter is created only when rows exist; otherwise the cleared old adapter
            // stays and counts as empty.
            detailAdapter = new CommodityDetailAdapter(getActivity(), items);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(detailAdapter);
        }
        updateEmptyState();
    }

    /**
     * Shows exactly one of the empty layout or the list, and hides the error layout in both cases.
     */
    private void updateEmptyState() {
        if (detailAdapter == null || detailAdapter.getItemCount() <= 0) {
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
        // Without commodities it retries the commodity list; otherwise it retries the offers for
        // selectedCode.
        if (view == binding.errorLayout.retryButton) {
            if (commodities == null || commodities.size() <= 0)
                fetchCommodities();
            else
                loadDetails(selectedCode);
        } else if (view == binding.autoComplete) {
            // A tap reloads the dropdown from the DAO before opening it, so it reflects the latest
            // cached commodities.
            loadDropdown();
            binding.autoComplete.showDropDown();
        }
    }
}
