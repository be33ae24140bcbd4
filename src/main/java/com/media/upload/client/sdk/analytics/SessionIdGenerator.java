/*
 * Builds session IDs from fields that DeviceInitTask sets; startDeviceInit launches that task on a
 * new thread at most once. nextSessionId is synchronized, so the counter and the random source are
 * used by one caller at a time.
 */
package com.media.upload.client.sdk.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

final class SessionIdGenerator {
    static String deviceId;
    static long startTime;
    static Random random;
    private static volatile long sequence;
    private static AtomicBoolean started;

    /**
     * Format is deviceId, a dash, the random int followed directly by startTime, then a dash and
     * the sequence: device D, random 42, start 1000, third call gives D-421000-3. If this is
     * called before the background task sets random, it returns null, yet the counter still
     * advances.
     */
    static synchronized String nextSessionId() {
        String sessionId = null;
        try {
            ++sequence;
            StringBuilder sb = new StringBuilder(String.valueOf(deviceId));
            sb.append('-');
            sb.append(random.nextInt());
            sb.append(startTime);
            sb.append('-');
            sb.append(sequence);
            sessionId = sb.toString();
        } catch (Throwable e) {
            if (AnalyticsAgent.debugEnabled) {
                Log.i("UTSessionID", "UTSessionID get sid exception." + e.toString());
            }
        }
        return sessionId;
    }

    static void startDeviceInit(Context context) {
        if (started.compareAndSet(false, true)) {
            new Thread(new DeviceInitTask(context)).start();
        }

    }

    static {
        sequence = 0L;
        started = new AtomicBoolean(false);
    }
}
