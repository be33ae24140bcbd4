/*
 * Pull-to-refresh on the daily menu starts a network load; while a load is running, loadMenu
 * ignores it.
 */
package com.ixtenia.voaenglish.comment;

class DailyMenuRefreshListener
  implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{
  final DailyMenuFragment menuFragment;

  DailyMenuRefreshListener(DailyMenuFragment fragment)
  {
    menuFragment = fragment;
  }

  @Override
  public void onRefresh()
  {
    menuFragment.loadMenu(false);
  }
}
