/*
 * Broadcast receiver that, on every broadcast it gets, asks NetworkUtils whether a network is
 * available and tells its single callback the result.
 */
package com.ixlevio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevio.network.NetworkUtils;

public class ConnectivityReceiver extends BroadcastReceiver {
    private ConnectivityCallback callback;

    /**
     * The callback must be non-null, because onReceive calls it without a check.
     */
    public ConnectivityReceiver(ConnectivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        // Neither the intent nor the context is read; the state is checked fresh, so each
        // broadcast calls exactly one of the two callback methods.
        if (NetworkUtils.isNetworkAvailable()) {
            callback.onConnected();
        }else {
            callback.onDisconnected();
        }
    }
}
