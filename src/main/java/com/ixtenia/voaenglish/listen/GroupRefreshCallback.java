/*
 * Passes the list widget's load-more event on to the owner by calling requestGroups(false, 3).
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.framework.widget.Callback;

class GroupRefreshCallback implements Callback {

  final com.ixtenia.voaenglish.listen.ActivityGroup owner;
  GroupRefreshCallback(com.ixtenia.voaenglish.listen.ActivityGroup page){
    owner = page;
  }

  @Override
  public void onLoadMore() {
    owner.requestGroups(false, 3);
  }
}
