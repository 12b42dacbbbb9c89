/*
 * Reacts to a broadcast by checking for a network and, if one is available, enqueuing the same
 * intent as work for AppUpdateIntentService on the application instance. With no network, the
 * broadcast is dropped.
 */
package com.ixlevio.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.async.AppUpdateIntentService;
import com.ixlevio.network.NetworkUtils;

public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (NetworkUtils.isNetworkAvailable()) {
            try {
                // JobIntentService requires every enqueue for one service class to use the same
                // job id, here 100.
                JobIntentService.enqueueWork(LocoApplication.getInstance(),
                        AppUpdateIntentService.class, 100, intent);
            } catch (Exception e) {
                // Failures to enqueue the update work are ignored.
            }
        }

    }
}
