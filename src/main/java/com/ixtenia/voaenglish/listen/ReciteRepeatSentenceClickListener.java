/*
 * While audio plays, toggles repeating of the current sentence. When nothing is playing, it clears
 * the repeat state and releases the player.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ReciteRepeatSentenceClickListener implements View.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteRepeatSentenceClickListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  public void onClick(View view) {
    if (owner.isPlaying())
    {
      if (owner.repeatSingle)
      {
        owner.repeatSingle = false;
        owner.tvPlayLabel.setText(owner.localize("点击复读当前句子"));
        owner.btnRepeat.setVisibility(View.GONE);
      } else
      {
        // Turning repeat on fixes currentIndex to currentLine and computes that line's range. The
        // label numbers lines from one, so currentLine 4 shows "正在复读第 5 句...".
        owner.repeatSingle = true;
        owner.tvPlayLabel.setText(owner.localize("点击取消复读当前句子"));
        owner.currentIndex = owner.currentLine;
        owner.computeLineRange(owner.currentLine);
        owner.btnRepeat.setVisibility(View.VISIBLE);
        owner.btnRepeat.setText(owner.localize((new StringBuilder("正在复读第 ")).append(owner.currentLine + 1).append(" 句...").toString()));
      }
    } else
    {
      // When not playing, repeat is reset, the player is released and the position returns to 0,
      // so the next start begins at the top.
      owner.repeatSingle = false;
      owner.tvPlayLabel.setText(owner.localize("点击复读当前句子"));
      owner.btnRepeat.setVisibility(View.GONE);
      owner.releasePlayer();
      owner.currentPosition = 0;
    }
  }
}
