/*
 * Worker started by loadPage that fetches one page through DailyDataFetcher.getListenInfos, using
 * the fragment's part, program, page index and sort order. It then posts the outcome to
 * RadioListHandler according to the mode.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class RadioListLoader
  implements Runnable
{
  private final int mode;
  private final boolean forceRefresh;
  final RadioListFragment fragment;

  RadioListLoader(RadioListFragment radioListFragment, boolean fromCache, int loadMode)
  {
    fragment = radioListFragment;
    forceRefresh = fromCache;
    mode = loadMode;
  }

  @Override
  public void run()
  {
    try
    {
      fragment.pendingRecords = DailyDataFetcher.getListenInfos(fragment.partId, fragment.programId, "", fragment.pageIndex, fragment.sortOrder, forceRefresh);
      if (mode == 1)
      {
        if ((fragment.pendingRecords != null) && (fragment.pendingRecords.size() >= 1))
        {
          // Reset here and then incremented by showRecords, so the next load-more asks for page 1.
          fragment.pageIndex = 0;
          fragment.handler.sendEmptyMessage(0);
          return;
        }

        fragment.loading = false;
        // An empty cache load resets the stamp and starts a network refresh at once, unless
        // needsRefresh is set.
        if (fragment.needsRefresh)
          return;
        SettingsPrefs.setLong(fragment.cacheKey, 0L);
        fragment.loadRecords(false, 2);
        return;
      }

      if (mode == 2)
      {
        fragment.pageIndex = 0;
        // Stamped as refreshed even when the page is empty.
        SettingsPrefs.setLong(fragment.cacheKey, System.currentTimeMillis());
        if ((fragment.pendingRecords != null) && (fragment.pendingRecords.size() >= 1)) {
          fragment.handler.sendEmptyMessage(1);
          return;
        }
        fragment.handler.sendEmptyMessage(3);
        return;
      }

      if (mode == 3)
      {
        if ((fragment.pendingRecords != null) && (fragment.pendingRecords.size() >= 1)) {
          fragment.handler.sendEmptyMessage(2);
          return;
        }
        fragment.handler.sendEmptyMessage(3);
        return;
      }

      // Any other mode only releases the loading guard.
      fragment.loading = false;
      return;
    }
    catch (Exception e)
    {
      // A failed fetch ends loading through message 3, so both indicators stop.
      fragment.loading = false;
      fragment.handler.sendEmptyMessage(3);
    }
  }
}
