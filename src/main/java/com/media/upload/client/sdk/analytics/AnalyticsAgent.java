/*
 * Static entry point for upload analytics: init configures the tracker and starts background
 * device setup, getSessionId draws IDs from SessionIdGenerator, and report turns a ReportEvent
 * into a custom hit sent through the shared tracker. Every failure is swallowed and is logged only
 * when debugEnabled is set.
 */
package com.media.upload.client.sdk.analytics;

import android.content.Context;
import android.util.Log;

import com.ut.mini.UTHitBuilders;

public class AnalyticsAgent {
    /**
     * Read by the other analytics classes: debugEnabled gates all their logging, and
     * trackingEnabled decides whether initAnalytics configures the analytics library.
     */
    static boolean debugEnabled = false;
    static boolean trackingEnabled = true;
    /**
     * Copied into each new ReportEvent as its appKey property; it stays null until
     * setSessionPrefix runs, which maps a null prefix to an empty string.
     */
    static String sessionPrefix;

    public static String getSessionId() {
        return SessionIdGenerator.nextSessionId();
    }

    public static void init(Context context) {
        try {
            AnalyticsTracker.initAnalytics(context.getApplicationContext());
            SessionIdGenerator.startDeviceInit(context.getApplicationContext());
        } catch (Throwable e) {
            if (debugEnabled) {
                Log.i("UTAgent", "UTAgent initial exception." + e.toString());
            }
        }

    }

    public static void report(ReportEvent event) {
        try {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            try {
                UTHitBuilders.UTCustomHitBuilder hitBuilder = new UTHitBuilders.UTCustomHitBuilder(event.getEventName());
                hitBuilder.setProperties(event.getProperties());
                analyticsTracker.tracker.send(hitBuilder.build());
            } catch (Exception e) {
                if (debugEnabled) {
                    Log.e("UTDataReport", "UT data report failed." + e.toString());
                }
            }

        } catch (Throwable e) {
            if (debugEnabled) {
                Log.i("UTAgent", "UTAgent report exception." + e.toString());
            }
        }

    }

    public static void setSessionPrefix(String prefix) {
        sessionPrefix = prefix == null ? "" : prefix;
    }

    public static String getSessionHeaderName() {
        return "X-Media-Session-Id";
    }
}
