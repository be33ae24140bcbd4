/*
 * Both actions on the empty-state view start a network load in refresh mode 2, the same mode
 * pull-to-refresh uses.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.widget.EmptyStateListener;

class RadioListEmptyListener
  implements EmptyStateListener
{
  final RadioListFragment fragment;

  RadioListEmptyListener(RadioListFragment radioListFragment)
  {
    fragment = radioListFragment;
  }

  @Override
  public void onPrimaryAction()
  {
    fragment.loadRecords(false, 2);
  }

  @Override
  public void onSecondaryAction()
  {
    fragment.loadRecords(false, 2);
  }
}
