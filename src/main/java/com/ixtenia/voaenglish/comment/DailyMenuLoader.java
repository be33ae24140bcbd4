/*
 * Worker started by loadMenuInBackground that fetches the menu through DailyControl.getMenuData,
 * passing on its flag, and reports the result to DailyMenuHandler.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class DailyMenuLoader
  implements Runnable
{
  private final boolean forceRefresh;
  final DailyMenuFragment menuFragment;

  DailyMenuLoader(DailyMenuFragment fragment, boolean fromCache)
  {
    menuFragment = fragment;
    forceRefresh = fromCache;
  }

  @Override
  public void run()
  {
    try
    {
      menuFragment.pendingMenuList = DailyControl.getMenuData(this.forceRefresh);
      // Two or more items count as a menu. Otherwise, a cache pass that refreshIfExpired has not
      // already flagged resets the stamp and asks the handler (message 120) to schedule a network
      // refresh.
      if ((menuFragment.pendingMenuList != null) && (menuFragment.pendingMenuList.size() > 1)) {
        menuFragment.handler.sendEmptyMessage(1);
      } else if ((forceRefresh) && (!menuFragment.cacheMissing)) {
        menuFragment.loading = false;
        SettingsPrefs.setLong("daily_menu", 0L);
        menuFragment.handler.sendEmptyMessage(120);
      } else {
        menuFragment.handler.sendEmptyMessage(3);
      }
    }
    catch (Exception e)
    {
      menuFragment.loading = false;
      menuFragment.handler.sendEmptyMessage(3);
    }
  }
}
