/*
 * On each received broadcast, checks NetworkUtils.isNetworkAvailable and calls scheduleJobs only
 * when it reports true; the intent's contents are not read.
 */
package com.ixlevio.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevio.network.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isNetworkAvailable()) {
                scheduleJobs();
            }
    }
    private void scheduleJobs() {
    }
}
