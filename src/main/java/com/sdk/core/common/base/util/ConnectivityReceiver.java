/*
 * Reacts to each connectivity broadcast by starting a new thread that runs RefreshTask to re-read
 * the network type.
 */
package com.sdk.core.common.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context c, Intent i) {
        new Thread(new RefreshTask(this)).start();
    }
}
