/*
 * Keeps the process-wide current NetworkType in a static field. init builds one instance that
 * takes a first reading, then registers a data connection listener and a connectivity broadcast
 * receiver, both of which overwrite that field on changes.
 */
package com.sdk.core.common.base.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class NetworkMonitor {
	static volatile NetworkMonitor instance;
	private final TelephonyManager telephonyManager;
	private final PhoneStateListener phoneStateListener = new NetworkStateListener(
			this);
	private final ConnectivityReceiver receiver;
	/**
	 * Before init runs this is NET_2G, so isConnected reports true until a first reading.
	 */
	static NetworkType networkType = NetworkType.NET_2G;
	final Context context;

	private NetworkMonitor(Context context) {
		this.context = context.getApplicationContext();
		telephonyManager = (TelephonyManager) this.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A failed lookup yields null, stored here as NET_NO.
		networkType = NetworkHelper.getCurrentNetworkType(this.context);
		if (networkType == null) {
			networkType = NetworkType.NET_NO;
		}
		receiver = new ConnectivityReceiver();
		register();
	}

	public static void init(Context context) {
		// Double-checked locking on a volatile field; a null context is ignored and leaves
		// instance null.
		if (instance == null && context != null) {
			synchronized (NetworkMonitor.class) {
				if (instance == null) {
					instance = new NetworkMonitor(context);
				}
			}
		}
	}

	public static boolean isConnected() {
		return networkType != NetworkType.NET_NO;
	}

	public static NetworkType getNetworkType() {
		return networkType;
	}

	private void register() {
		try {
			listenPhoneState();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(receiver, filter);
		} catch (Throwable e) {
			Logger.debug("NetUtils", e.toString());
		}
	}

	private void listenPhoneState() {
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
	}
}
