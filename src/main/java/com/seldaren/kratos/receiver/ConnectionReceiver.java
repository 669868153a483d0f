/*
 * Turns connectivity broadcasts into one yes-or-no callback: each broadcast checks the mobile and
 * Wi-Fi networks and tells the registered listener whether either one is connected.
 */
package com.seldaren.kratos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionReceiver extends BroadcastReceiver {
    /**
     * Only one listener at a time; while it is null, broadcasts are received but dropped.
     */
    private NetworkStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobInfo = cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (listener != null) {
            // A missing NetworkInfo counts as disconnected, so mobile off with Wi-Fi info null
            // reports false.
            listener.onConnectionChanged((mobInfo == null ? false : mobInfo.isConnected())
                    || (wifiInfo == null ? false : wifiInfo.isConnected()));
        }
    }

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    public interface NetworkStateListener {
        void onConnectionChanged(boolean hasNetwork);
    }
}
