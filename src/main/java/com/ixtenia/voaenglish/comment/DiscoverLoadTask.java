/*
 * Loads discover data through DailyControl, optionally forcing a refresh, and reports the outcome
 * to the fragment's handler. Data with more than one entry sends message 1. An empty forced load
 * whose cache has not expired resets the "daily_discov" setting and sends 120. Other empty
 * results, and any exception, send 3.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * 加载数据线程
 */
class DiscoverLoadTask implements Runnable {
    private final boolean forceRefresh;
    final DiscoverFragment fragment;

    DiscoverLoadTask(DiscoverFragment d, boolean z) {
        this.fragment = d;
        this.forceRefresh = z;
    }

    @Override
    public void run() {
        try {
            fragment.mainBean = DailyControl.getDiscoverData(
                    this.forceRefresh);
            // More than one entry is needed; a single entry counts as an empty result.
            if (fragment.mainBean != null && fragment.mainBean.getData().size() > 1) {
                fragment.handler.sendEmptyMessage(1);
            } else {
                // Only a forced refresh with a cache that has not expired takes this path; a
                // non-forced or expired load goes to message 3.
                if (forceRefresh && !fragment.cacheExpired) {
                    // Stores 0 under the same "daily_discov" key used to name the cached discover
                    // file.
                    SettingsPrefs.setLong(
                            "daily_discov", 0L);
                    fragment.loading = false;
                    fragment.handler.sendEmptyMessage(120);
                } else {
                    fragment.handler.sendEmptyMessage(3);
                }
            }
        } catch (Exception e) {
            // Loading is cleared before signalling, so a later refresh is not blocked by the flag.
            fragment.loading = false;
            fragment.handler.sendEmptyMessage(3);
        }
    }
}
