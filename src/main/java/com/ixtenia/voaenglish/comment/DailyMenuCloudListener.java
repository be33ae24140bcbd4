/*
 * Receives the result of the "RadioMain" cloud call started by DailyMenuFragment.loadMenu and
 * turns it into a handler message or a fallback background load. The parsed list is handed over
 * through the fragment's pendingMenuList field, which DailyMenuHandler reads on message 1. Every
 * path ends with the fragment's loading flag cleared, so later loads are not blocked.
 */
package com.ixtenia.voaenglish.comment;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

class DailyMenuCloudListener
  implements CloudCodeListener
{
  private final boolean forceRefresh;
  final DailyMenuFragment menuFragment;

  DailyMenuCloudListener(DailyMenuFragment fragment, boolean fromCache)
  {
    menuFragment = fragment;
    forceRefresh = fromCache;
  }

  @Override
  public void onFailure(int code, String msg)
  {
    menuFragment.loading = false;
    if (forceRefresh) {
      return;
    }
    menuFragment.loadMenuInBackground(false);
  }

  @Override
  public void onSuccess(Object result)
  {
    menuFragment.pendingMenuList = DailyDataFetcher.parseMenuMains(result.toString());

    // More than one item is required, so a list of one item is treated like no data.
    if ((menuFragment.pendingMenuList != null) && (menuFragment.pendingMenuList.size() > 1)) {
      menuFragment.handler.sendEmptyMessage(1);
      DailyControl.saveToSdcard(AppConstants.DAILY_CACHE_DIR + AppUtils.md5("daily_menu"), result.toString());
    }
    else if (AppUtils.isValidText(result, 200)) {
      menuFragment.handler.sendEmptyMessage(3);
    }
    else {
      menuFragment.loading = false;
      menuFragment.loadMenuInBackground(false);
    }
    menuFragment.loading = false;
  }
}
