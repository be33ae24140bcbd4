/*
 * Updates NetworkMonitor's shared network type from mobile data connection events, leaving it
 * alone while the type is wifi.
 */
package com.sdk.core.common.base.util;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class NetworkStateListener extends PhoneStateListener {
    final NetworkMonitor monitor;

    NetworkStateListener(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        // Mobile data events never override a wifi reading, leaving changes away from wifi to the
        // connectivity broadcast.
        if (NetworkMonitor.networkType != NetworkType.NET_WIFI) {
            // States other than these four leave the type unchanged.
            switch (state) {
                case TelephonyManager.DATA_DISCONNECTED:
                case TelephonyManager.DATA_SUSPENDED:
                    NetworkMonitor.networkType = NetworkType.NET_NO;
                    break;
                case TelephonyManager.DATA_CONNECTING:
                case TelephonyManager.DATA_CONNECTED:
                    NetworkType networkType1 = NetworkHelper
                            .getCurrentNetworkType(monitor.context);
                    // A failed lookup returns null and keeps the previous type.
                    if (networkType1 != null)
                        NetworkMonitor.networkType = networkType1;
                    break;
            }
        }
    }

}
