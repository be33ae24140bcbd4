/*
 * Runs on the background thread that SessionIdGenerator starts and fills in the device ID, random
 * source and start time that session IDs are built from; on any failure those fields stay unset,
 * and the error is logged only in debug mode.
 */
package com.media.upload.client.sdk.analytics;

import android.content.Context;
import android.util.Log;

import com.device.identity.DeviceIdentity;

import java.util.Random;

final class DeviceInitTask implements Runnable {
    private final Context context;

    DeviceInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            SessionIdGenerator.deviceId = DeviceIdentity.getDeviceId(context);
            SessionIdGenerator.random = new Random();
            SessionIdGenerator.startTime = System.currentTimeMillis();
        } catch (Throwable e) {
            if (AnalyticsAgent.debugEnabled) {
                Log.i("UTSessionID", "UTDevice get UTDID exception." + e.toString());
            }
        }
    }
}
