/*
 * Plays the lyric line at its stored position when the row's text widget reports a result, whether
 * or not a speech file was available.
 */
package com.ixtenia.voaenglish.listen;

import com.simple.widget.smartext.ResultCallback;

class SentenceSpeakListener implements ResultCallback {
  final com.ixtenia.voaenglish.listen.LrcListAdapter owner;
  private final int position;
  SentenceSpeakListener(com.ixtenia.voaenglish.listen.LrcListAdapter page, int in){
    owner = page;
    position = in;
  }
  @Override
  public void onResult(boolean haveSpeakFile) {
    owner.owner.playAtLine(position);
  }
}
