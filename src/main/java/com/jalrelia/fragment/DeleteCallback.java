/*
 * Handles the server's answer to a commodity delete for CommodityEntryFragment. It writes the
 * chosen-language message into the fragment and deletes the item from agricultureDao on success.
 * It keeps the fragment, item and adapter position given by deleteCommodity so that
 * ConfirmClickListener can remove that row later.
 */
package com.jalrelia.fragment;

import com.jalrelia.JALRELIAApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.CommodityItem;
import app.util.AppConstants;
import app.util.AppUtils;
import response.ResultItemsResponse;

class DeleteCallback implements Callback<ResultItemsResponse> {
    final CommodityEntryFragment fragment;
    final CommodityItem item;
    /**
     * The adapter position captured when the delete was requested; ConfirmClickListener removes
     * the row at this index.
     */
    final int position;

    DeleteCallback(CommodityEntryFragment fragment, CommodityItem item, int position) {
        this.fragment = fragment;
        this.item     = item;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResultItemsResponse> call, Response<ResultItemsResponse> response) {
        AppUtils.dismissProgress();
        ResultItemsResponse body = AppUtils.handleResponse(response, ResultItemsResponse.class);

// Determine message based on language preference
        fragment.message = ((int) AppUtils.getPref(fragment.activity, AppConstants.LANGUAGE_PREF_KEY, AppConstants.LANGUAGE_DEFAULT) == AppConstants.LANGUAGE_DEFAULT)
                ? body.message
                : body.messageM;

// Stop when the response is handled as a failure
        if (AppUtils.handleAuthResponse(fragment.activity, fragment.message, body.statusCode, true))
            return;

// Success — remove from cache and show the message; the list refreshes once the dialog is confirmed
        ((JALRELIAApp) fragment.activity.getApplicationContext()).agricultureDao.deleteByAgricultureId(item.agricultureId);
        AppUtils.showDialog(fragment.activity, "", fragment.message,
                new ConfirmClickListener(this));
    }

    @Override
    public void onFailure(Call<ResultItemsResponse> call, Throwable t) {
        AppUtils.dismissProgress();
        // A failed call removes nothing, so the list is redrawn from the unchanged cache.
        fragment.loadCachedCommodities();
    }
}
