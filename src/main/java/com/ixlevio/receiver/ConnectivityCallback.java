/*
 * Listener with one method for network becoming available and one for it becoming unavailable,
 * called by ConnectivityReceiver.
 */
package com.ixlevio.receiver;

public interface ConnectivityCallback {
    void onConnected();
    void onDisconnected();
}
