package com.sdk.core.common.base.util;

/**
 * Runs one network type re-read for ConnectivityReceiver off the broadcast thread, and does
 * nothing until NetworkMonitor is initialised.
 */
class RefreshTask implements Runnable {
    final ConnectivityReceiver receiver;

    RefreshTask(ConnectivityReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (NetworkMonitor.instance != null) {
        	NetworkType newNetType = NetworkHelper.getCurrentNetworkType(NetworkMonitor.instance.context);
        	// A null reading keeps the previous type.
        	NetworkMonitor.networkType = (newNetType==null)?NetworkMonitor.networkType:newNetType;
        }
    }
}
