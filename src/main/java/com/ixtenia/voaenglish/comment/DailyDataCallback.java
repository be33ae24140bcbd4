/*
 * Receives the cloud-code result for the discover page and stores the parsed data in the
 * fragment's mainBean. A reply with more than one data entry is announced to the fragment's
 * handler and cached on storage. A short but valid reply sends message 3. Anything else, or a
 * failure, falls back to fetchInBackground(false), and loading is cleared on every path.
 */
package com.ixtenia.voaenglish.comment;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

/**
 * 数据回调 
 */
class DailyDataCallback implements CloudCodeListener {
    /**
     * Only onFailure reads this flag: a forced refresh that fails does not fall back to the
     * background fetch.
     */
    private final boolean forceRefresh;
    final DiscoverFragment fragment;

    DailyDataCallback(DiscoverFragment d, boolean z) {
        this.fragment = d;
        this.forceRefresh = z;
    }

    @Override
    public void onFailure(int arg0, String arg1) {
        fragment.loading = false;
        if (!forceRefresh) {
            fragment.fetchInBackground(false);
        }
    }

    @Override
    public void onSuccess(Object arg0) {
        fragment.mainBean = DailyDataFetcher.parseDiscoverMain(arg0.toString());
        // More than one entry is required, so a reply with a single entry is handled like an empty
        // one.
        if (fragment.mainBean != null && fragment.mainBean.getData().size() > 1) {
            fragment.handler.sendEmptyMessage(1);
            // The cache file name is the md5 of the same "daily_discov" key that DiscoverLoadTask
            // stores as a setting.
            DailyControl.saveToSdcard(AppConstants.CACHE_PATH + AppUtils.md5("daily_discov"),
                            arg0.toString());
        } else {
            // The threshold of 200 is passed to AppUtils.isValidText; only replies it accepts send
            // message 3 instead of refetching.
            if (AppUtils.isValidText(arg0, 200)) {
                fragment.handler.sendEmptyMessage(3);
            } else {
                fragment.loading = false;
                fragment.fetchInBackground(false);
            }
        }
        // Clears loading again after either branch, so the flag is false even when message 1 or 3
        // was sent.
        fragment.loading = false;
    }
}
