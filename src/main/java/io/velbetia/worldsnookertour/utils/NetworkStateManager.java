/*
 * Reports whether the device's active network uses Wi-Fi, cellular or ethernet transport, asking
 * ConnectivityManager afresh on each isOnline call.
 */
package io.velbetia.worldsnookertour.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device has a network connection (Wi-Fi, mobile or ethernet).
 */
public class NetworkStateManager {

    private final Context context;

    private NetworkStateManager(Context context) {
        // Only the application context is kept, so an instance never holds on to a passed-in
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static NetworkStateManager getInstance(Context context) {
        // Each call returns a new instance.
        return new NetworkStateManager(context);
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        // With no active network the device counts as offline.
        if (network == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // Null capabilities count as offline, as does a network using only another transport, such
        // as Bluetooth.
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
