package com.ixtenia.voaenglish.comment;

class DailyMenuRefreshListener
  implements android.support.v4.widget.bc
{
  final DailyMenuFragment menuFragment;

  DailyMenuRefreshListener(DailyMenuFragment fragment)
  {
    menuFragment = fragment;
  }

  @Override
  public void a()
  {
    // A swipe always takes the network path and never reads the cache.
    menuFragment.loadMenu(false);
  }
}
