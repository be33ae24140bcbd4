/*
 * Connects the pull-to-refresh frame to the list. A pull restarts from page 0 in refresh mode 2,
 * and whether a pull may begin is decided by ScrollHelper.isStuck on the frame, content and
 * header.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.framework.reflesh.PtrFrame;
import com.ixtenia.framework.reflesh.PtrHandler;
import com.ixtenia.framework.reflesh.ScrollHelper;

class RadioListPtrHandler
  implements PtrHandler
{
  final RadioListFragment fragment;

  RadioListPtrHandler(RadioListFragment radioListFragment)
  {
    fragment = radioListFragment;
  }

  @Override
  public void onRefresh(PtrFrame frame)
  {
    fragment.pageIndex = 0;
    fragment.loadRecords(false, 2);
  }

  @Override
  public boolean canRefresh(PtrFrame frame, View content, View header)
  {
    return ScrollHelper.isStuck(frame, content, header);
  }
}
