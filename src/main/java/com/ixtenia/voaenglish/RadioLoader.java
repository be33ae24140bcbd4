/*
 * Loads RadioOnlineIndex's menu entries through DailyDataFetcher and reports to the index's
 * handler: message 1 means content and message 2 means failure. It also keeps the cacheKey
 * timestamp in step with each load.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class RadioLoader implements Runnable {
    final RadioOnlineIndex index;
    private final boolean refresh;
    private final boolean cacheOnly;

    RadioLoader(RadioOnlineIndex index, boolean refresh, boolean cacheOnly) {
        this.index = index;
        this.refresh = refresh;
        this.cacheOnly = cacheOnly;
    }

    @Override
    public void run() {
        try {
            index.menuRadios = DailyDataFetcher.getMenuRadios(index.menuId, refresh, cacheOnly);
            if (index.menuRadios == null || index.menuRadios.size() < 1) {
                // An empty result is reported as a failure unless it came from a refresh with
                // needsRefresh unset. In that case the timestamp is reset to 0 and
                // checkCacheAndRefresh is called instead.
                if (!refresh || index.needsRefresh) {
                    index.handler2.sendEmptyMessage(2);
                } else {
                    SettingsPrefs.setLong(index.cacheKey, 0L);
                    index.checkCacheAndRefresh();
                }
            } else {
                index.handler2.sendEmptyMessage(1);
                // Only a load with refresh false stamps the current time.
                if (!refresh) {
                    SettingsPrefs.setLong(index.cacheKey, System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            // A failure message is sent so the UI leaves its loading state.
            e.printStackTrace();
            index.handler2.sendEmptyMessage(2);
        }
    }
}
