/*
 * Finishes a successful delete from CommodityEntryFragment when the user taps the dialog button:
 * it drops the adapter row at the callback's position, then reloads the list from the cache.
 */
package com.jalrelia.fragment;

import android.content.DialogInterface;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final DeleteCallback callback;

    ConfirmClickListener(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.adapter.removeItem(callback.position);
        callback.fragment.loadCachedCommodities();
    }
}
