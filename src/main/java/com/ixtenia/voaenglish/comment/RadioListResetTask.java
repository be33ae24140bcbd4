/*
 * Posted by checkCacheAndRefresh after 666 ms; restarts the list at page 0 and asks the layout to
 * refresh.
 */
package com.ixtenia.voaenglish.comment;

class RadioListResetTask
  implements Runnable
{
  final RadioListFragment fragment;

  RadioListResetTask(RadioListFragment radioListFragment)
  {
    fragment = radioListFragment;
  }

  @Override
  public void run()
  {
    fragment.pageIndex = 0;
    fragment.refreshLayout.autoRefresh();
  }
}
