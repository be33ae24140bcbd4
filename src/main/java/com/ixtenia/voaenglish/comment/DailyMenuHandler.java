/*
 * Applies the outcome of a daily menu load to the fragment on the handler's thread. Message 1
 * rebuilds the cell list from pendingMenuList, message 3 just ends loading, and message 120 clears
 * the stored timestamp and re-runs refreshIfExpired.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.CellView;

class DailyMenuHandler extends Handler
{
  final DailyMenuFragment menuFragment;

  DailyMenuHandler(DailyMenuFragment fragment)
  {
    menuFragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    // menu loaded: rebuild the cell list
    case 1:
      try
      {
        // Takes over the list handed off by the loader or cloud listener; pendingMenuList is set
        // to null once the cells are built.
        menuFragment.menuList = menuFragment.pendingMenuList;

        if (menuFragment.menuLayout.getChildCount() >= 1) {
          menuFragment.menuLayout.removeAllViewsInLayout();
        }

        // Each item gives a cell plus a divider, so three items leave six child views.
        for (int i = 0; i < menuFragment.menuList.size(); i++)
        {
          CellView cellView = (CellView)menuFragment.inflater.inflate(R.layout.voa_cell_view, null);
          cellView.setData(menuFragment.menuList, i);
          menuFragment.menuLayout.addView(cellView);
          menuFragment.menuLayout.addView(menuFragment.createDivider());
        }
        // Marks the menu as fresh for refreshIfExpired, which checks the same key.
        SettingsPrefs.setLong("daily_menu", System.currentTimeMillis());
        menuFragment.pendingMenuList = null;
      }
      catch (Throwable t)
      {
        menuFragment.loading = false;
        menuFragment.refreshLayout.setRefreshing(false);
        break;
      }
      menuFragment.loading = false;
      menuFragment.refreshLayout.setRefreshing(false);
      break;
    // loading finished without new data
    case 3:
      try
      {
        menuFragment.loading = false;
        menuFragment.refreshLayout.setRefreshing(false);
      }
      catch (Exception e)
      {
      }
      break;
    // cached data missing: clear the timestamp and refresh
    case 120:
      SettingsPrefs.setLong("daily_menu", 0L);
      // With the stamp at 0, this decides again whether to schedule the delayed network refresh.
      menuFragment.refreshIfExpired();
      break;
    default:
      break;
    }
  }
}
