/*
 * Maps the seek bar to lyric lines. Only when the user lets go is the bar's progress turned into a
 * line index by findLineIndex, and playback jumps to that line.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.SeekBar;

class ReciteSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteSeekBarListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }


  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Reads owner.seekBar rather than the callback's argument; dragging the bar by itself triggers
    // nothing.
    int n = owner.findLineIndex(owner.seekBar.getProgress());
    owner.playAtLine(n);
  }
}
