package com.jalrelia.activity.arrivalpriceinfo;

import c9.b_2;
import c9.d_2;
import c9.u_2;

import response.MitaNexResponse;

/**
 * Both handlers are empty, so any response or error passed here is ignored.
 */
class MitaNexCallback implements d_2<MitaNexResponse> {

    @Override
    public void a(b_2<MitaNexResponse> call, u_2<MitaNexResponse> response) {

    }

    @Override
    public void b(b_2<MitaNexResponse> call, Throwable t) {

    }
}
