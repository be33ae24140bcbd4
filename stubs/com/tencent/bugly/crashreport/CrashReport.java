// Stands in for Bugly's CrashReport (crash reporting SDK; not served): nothing is sent anywhere,
// caught exceptions are only written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    static boolean debug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        debug = isDebug;
    }

    public static void postCatchedException(Throwable t) {
        Log.w("CrashReport", "caught exception", t);
    }
}
