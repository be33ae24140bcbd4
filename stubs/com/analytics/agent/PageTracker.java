// Stands in for the analytics SDK's page tracker (com.analytics.agent; not served): no-op.
package com.analytics.agent;

import android.content.Context;

public class PageTracker {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
