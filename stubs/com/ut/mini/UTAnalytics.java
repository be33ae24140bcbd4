// Stands in for the UT analytics SDK's UTAnalytics (com.ut.mini; not served): no-op.
package com.ut.mini;

import android.app.Application;
import android.content.Context;

import com.ut.mini.core.sign.UTBaseRequestAuthentication;

/**
 * Setters do nothing here; getTracker returns a new tracker each call.
 */
public class UTAnalytics {

    private static final UTAnalytics instance = new UTAnalytics();

    public static UTAnalytics getInstance() {
        return instance;
    }

    public UTTracker getTracker(String trackId) {
        return new UTTracker();
    }

    public void turnOffCrashHandler() {
    }

    public void setContext(Context context) {
    }

    public void setAppApplicationInstance(Application application) {
    }

    public void setChannel(String channel) {
    }

    public void setRequestAuthentication(UTBaseRequestAuthentication authentication) {
    }
}
