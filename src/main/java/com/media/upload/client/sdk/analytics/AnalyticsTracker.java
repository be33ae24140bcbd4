/*
 * Holds the one tracker handle used for reporting and, on the first initialization only,
 * configures the analytics library: it turns off the crash handler, sets the context and
 * application, applies the channel and request authentication, and turns off automatic page
 * tracking. The instance exists only after initAnalytics has run; until then getInstance returns
 * null.
 */
package com.media.upload.client.sdk.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageHitHelper;
import com.ut.mini.UTTracker;
import com.ut.mini.core.sign.UTBaseRequestAuthentication;

import java.util.concurrent.atomic.AtomicBoolean;

final class AnalyticsTracker {
    private static AnalyticsTracker instance;
    /**
     * Makes the configuration and the instance creation run once, even if init is called again or
     * from several threads at once.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Fetched when the instance is constructed, which happens after the library setup above when
     * tracking is enabled.
     */
    UTTracker tracker = UTAnalytics.getInstance().getTracker("ALBBMediaService");

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }


    public static void initAnalytics(Context context) {

        if (initialized.compareAndSet(false, true)) {
            if (AnalyticsAgent.trackingEnabled) {
                try {
                    UTAnalytics.getInstance().turnOffCrashHandler();
                    UTAnalytics.getInstance().setContext(context);
                    if (context instanceof Application) {
                        UTAnalytics.getInstance().setAppApplicationInstance((Application) context);
                    }

                    UTAnalytics.getInstance().setChannel("91");
                    UTAnalytics.getInstance().setRequestAuthentication(new UTBaseRequestAuthentication("YOUR_APP_KEY", "YOUR_APP_SECRET"));
                    UTPageHitHelper.getInstance().turnOffAutoPageTrack();
                    if (AnalyticsAgent.debugEnabled) {
                        Log.i("UTDataReport", "AlibabaSDK doesn't exist, need to init UTAnalytics.");
                    }
                } catch (Throwable e) {
                    if (AnalyticsAgent.debugEnabled) {
                        Log.i("UTDataReport", "UTAnalytics initial exception." + e.toString());
                    }
                }
            }

            // Created even when tracking is disabled or the setup threw, so report still has an
            // instance to use.
            instance = new AnalyticsTracker();
        }

    }
}
