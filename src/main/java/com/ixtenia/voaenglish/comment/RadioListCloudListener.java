/*
 * Handles the "ListenRadio" cloud response for RadioListFragment.loadRecords. The response is
 * parsed into pendingRecords, then the load mode picks the handler message. Mode 1 is the first
 * display (message 0), mode 2 a refresh (message 1, after saving the raw response and a
 * timestamp), and mode 3 the next page (message 2). An empty result sends message 3.
 */
package com.ixtenia.voaenglish.comment;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import org.json.JSONArray;

class RadioListCloudListener
  implements CloudCodeListener
{
  private final int resultType;
  private final boolean silent;
  final RadioListFragment fragment;

  RadioListCloudListener(RadioListFragment radioListFragment, int mode, boolean fromCache)
  {
    fragment = radioListFragment;
    resultType = mode;
    silent = fromCache;
  }

  @Override
  public void onFailure(int code, String msg)
  {
    fragment.loading = false;
    if (this.silent)
      return;
    fragment.handler.sendEmptyMessage(3);
  }

  @Override
  public void onSuccess(Object result)
  {
    JSONArray jsonArray = null;

    // Part ids "3" and "6" use the results-array parser with the fragment's resultKey; every other
    // part uses parseBmobRecords.
    if ((!fragment.partId.equals("3")) && (!fragment.partId.equals("6"))) {
      fragment.pendingRecords = DailyDataFetcher.parseBmobRecords(result.toString(), jsonArray, "");
    }
    else {
      fragment.pendingRecords = DailyDataFetcher.parseRecordList("results", result.toString(), fragment.resultKey);
    }

    if (this.resultType == 1)
    {
      if ((fragment.pendingRecords != null) && (fragment.pendingRecords.size() >= 1))
      {
        fragment.handler.sendEmptyMessage(0);
      }
      else
      {
        RadioListFragment listFragment = fragment;
        // Steps the page back after an empty answer; from 0 it becomes -1, which loadRecords
        // clamps back to 0 on the next call.
        listFragment.pageIndex = (-1 + listFragment.pageIndex);
        if (this.resultType == 1)
          fragment.handler.sendEmptyMessage(3);
      }
    }
    else if (this.resultType == 2)
    {
      // The stamp and the cache file are written even when the response parses to nothing.
      SettingsPrefs.setLong(fragment.cacheKey, System.currentTimeMillis());
      DailyDataFetcher.writeFile(AppConstants.LISTEN_CACHE_DIR + AppUtils.md5(fragment.cacheKey), result.toString());
      if ((fragment.pendingRecords != null) && (fragment.pendingRecords.size() >= 1)) {
        fragment.handler.sendEmptyMessage(1);
      }
      else
      {
        RadioListFragment listFragment = fragment;
        listFragment.pageIndex = (-1 + listFragment.pageIndex);
        fragment.handler.sendEmptyMessage(3);
      }
    }
    else if (this.resultType == 3)
    {
      if ((fragment.pendingRecords != null) && (fragment.pendingRecords.size() >= 1)) {
        fragment.handler.sendEmptyMessage(2);
      }
      else
        fragment.handler.sendEmptyMessage(3);
    }
    fragment.loading = false;
  }
}
