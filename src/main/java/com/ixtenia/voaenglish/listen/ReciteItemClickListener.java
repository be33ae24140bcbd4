/*
 * Plays from the tapped lyric line. The list position goes straight to the owner's playAtLine, so
 * rows must stay in lrcList order.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ReciteItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteItemClickListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public void onItemClick(android.widget.AdapterView<?> parent,
                          View view, int position, long l) {

    owner.playAtLine(position);
  }
}
