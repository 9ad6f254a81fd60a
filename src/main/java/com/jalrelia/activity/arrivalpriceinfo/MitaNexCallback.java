/*
 * A Retrofit callback for TotaledDataResponse whose two methods are empty, so any response or
 * failure passed to it is ignored.
 */
package com.jalrelia.activity.arrivalpriceinfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import response.TotaledDataResponse;

class MitaNexCallback implements Callback<TotaledDataResponse> {

    @Override
    public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {

    }

    @Override
    public void onFailure(Call<TotaledDataResponse> call, Throwable t) {

    }
}
