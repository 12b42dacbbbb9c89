/*
 * Receiver for an integer status update and an integer progress value.
 */
package com.ixlevio.landing.landingdashboard.callback;

public interface DashboardCallback {
    void onUpdateStatus(int status);
    void onProgressChanged(int progress);
}
