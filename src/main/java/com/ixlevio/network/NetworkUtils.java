package com.ixlevio.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.preferences.SharedPrefs;

/** Connectivity of the device and the login flag of the session. */
public class NetworkUtils {
    private static Snackbar offlineBar;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(LocoApplication.getInstance());
    }

    public static boolean isLoggedIn() {
        return "true".equals(SharedPrefs.getInstance().getString("login", "false"));
    }

    public static String getNetworkProvider(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** Shows the offline bar over the given screen while the device has no connection. */
    public static void attachToRootView(View rootView) {
        if (offlineBar != null) {
            offlineBar.dismiss();
            offlineBar = null;
        }
        if (rootView != null && !isNetworkAvailable(rootView.getContext())) {
            offlineBar = Snackbar.make(rootView, R.string.device_offline_text, Snackbar.LENGTH_INDEFINITE);
            offlineBar.show();
        }
    }
}
