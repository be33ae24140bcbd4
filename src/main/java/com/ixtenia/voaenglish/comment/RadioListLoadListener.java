/*
 * Load-more at the list end asks loadRecords for the page at the current pageIndex in mode 3,
 * which appends it.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class RadioListLoadListener
  implements LoadMoreListener
{
  final RadioListFragment fragment;

  RadioListLoadListener(RadioListFragment radioListFragment)
  {
    fragment = radioListFragment;
  }

  @Override
  public void onLoadMore()
  {
    fragment.loadRecords(false, 3);
  }
}
