/*
 * Posted with a delay by refreshIfExpired; it shows the spinner, then starts a network load of the
 * daily menu.
 */
package com.ixtenia.voaenglish.comment;

class DailyMenuDelayedRefresh
  implements Runnable
{
  final DailyMenuFragment menuFragment;

  DailyMenuDelayedRefresh(DailyMenuFragment fragment)
  {
    menuFragment = fragment;
  }

  @Override
  public void run()
  {
    menuFragment.refreshLayout.startRefreshing();
    menuFragment.loadMenu(false);
  }
}
