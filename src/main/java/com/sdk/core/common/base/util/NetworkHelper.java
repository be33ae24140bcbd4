/*
 * Classifies the current connection into a NetworkType. getCurrentNetworkType reads the active
 * NetworkInfo from ConnectivityManager and returns NET_NO when nothing is connected or connecting,
 * NET_WIFI for wifi, and for mobile passes the subtype to getNetworkTypeFromSubtype, which may
 * also check the SIM operator. Both methods log and return null on an exception, and callers treat
 * null as no new reading. It also exposes the BSSID of the wifi connection.
 */
package com.sdk.core.common.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class NetworkHelper {
    static NetworkType getNetworkTypeFromSubtype(int subType, Context context) {
        NetworkType networkType = null;
        try {
            // Subtypes not listed fall to NET_2G; e.g. subtype 13 gives NET_4G, subtype 8 gives
            // NET_3G, subtype 2 gives NET_2G.
            switch (subType) {
            case 3:  // TelephonyManager.NETWORK_TYPE_UMTS
            case 5:  // TelephonyManager.NETWORK_TYPE_EVDO_0
            case 6:  // TelephonyManager.NETWORK_TYPE_EVDO_A
            case 8:  // TelephonyManager.NETWORK_TYPE_HSDPA
            case 9:  // TelephonyManager.NETWORK_TYPE_HSUPA
            case 10: // TelephonyManager.NETWORK_TYPE_HSPA
            case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
            case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
            case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
                // A listed subtype is reported as NET_2G when isChinaMobileSim matches; a null
                // context skips that check and gives NET_3G.
                if (context != null && isChinaMobileSim(context))
                    networkType = NetworkType.NET_2G;
                else
                    networkType = NetworkType.NET_3G;
                break;
            case 13: // TelephonyManager.NETWORK_TYPE_LTE
                networkType = NetworkType.NET_4G;
                break;
            default:
                networkType = NetworkType.NET_2G;
                break;
            }
        } catch (Exception e) {
            Logger.debug("NetConnection", e.toString());
        }
        return networkType;
    }

    static NetworkType getCurrentNetworkType(Context context) {
        NetworkInfo info;
        NetworkType networkType = null;
        try {
            info = getActiveNetworkInfo(context);
            if (info != null && info.isConnectedOrConnecting()) {
                switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    int subType = info.getSubtype();
                    networkType = getNetworkTypeFromSubtype(subType, context);
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    networkType = NetworkType.NET_WIFI;
                    break;
                // Connected types other than mobile and wifi are treated as NET_2G.
                default:
                    networkType = NetworkType.NET_2G;
                    break;
                }
            } else {
                // No active network, or one neither connected nor connecting, counts as NET_NO.
                networkType = NetworkType.NET_NO;
            }
        } catch (Exception ex) {
            Logger.debug("NetConnection", ex.toString());
        }
        return networkType;
    }

    static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable, which getCurrentNetworkType turns
        // into NET_NO.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static String getWifiBssid(Context context) {
    	WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    	WifiInfo wifiInfo = wifiMgr.getConnectionInfo(); 
    	return (wifiInfo != null)?wifiInfo.getBSSID():null; 
    }
    
    private static boolean isChinaMobileSim(Context context) {
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSimOperator();
        // Matches only the two exact operator strings 46000 and 46002; an empty or null operator
        // gives false.
        if (!TextUtils.isEmpty(operator)
                && (operator.equals("46000") || operator.equals("46002"))) {
            return true;
        }

        return false;
    }
}
