/*
 * Runnable started by AppImageUtils.startParamLoad that keeps AppImageUtils.paramCache filled.
 * When param_time is missing, in the future or more than ten minutes old, it fetches with
 * DailyControl.getParamInfo. Otherwise it only fills an empty cache, from the stored text first
 * and by fetching if that text fails isValidText. param_time is updated only after a fetch returns
 * a non-empty map, so a failed fetch is retried on the next run.
 */
package com.ixtenia.voaenglish.util;

import com.ixtenia.voaenglish.entity.DailyControl;

class ParamLoader implements Runnable {

    @Override
    public void run() {

        try {
            long paramTime = SettingsPrefs.getLong("param_time", 0L);
            // A time saved 11 minutes ago gives 660000, past the 600000 limit, so a fetch runs; a
            // clock set back makes this negative and also fetches.
            long diff = System.currentTimeMillis() - paramTime;
            // refresh from the server when the cached parameters are older than ten minutes
            if (paramTime <= 0 || diff <= 0 || diff > 600000L) {
                android.support.v4.util.ArrayMap<String, String> paramInfo = DailyControl.getParamInfo();
                if (paramInfo != null && paramInfo.size() >= 1) {
                    AppImageUtils.paramCache = paramInfo;
                    SettingsPrefs.setLong("param_time",
                            System.currentTimeMillis());
                }
            } else {

                if (AppImageUtils.paramCache == null || AppImageUtils.paramCache.size() < 1) {
                    String paramText = SettingsPrefs.getString2("soft_param_info",
                            "");
                    if (AppUtils.isValidText(paramText, 666)) {
                        AppImageUtils.paramCache = DailyControl.parseParamData(paramText, null);
                    } else {
                        android.support.v4.util.ArrayMap<String, String> paramInfo = DailyControl.getParamInfo();
                        if (paramInfo != null && paramInfo.size() >= 1) {
                            AppImageUtils.paramCache = paramInfo;
                            SettingsPrefs.setLong("param_time",
                                    System.currentTimeMillis());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and leaves the cache as it was, since each assignment happens
            // only after its data is ready.
            e.printStackTrace();
        }

    }

}
