/*
 * Runs the write page's UI updates on the handler's thread, chosen by message code: 118 refreshes
 * the word counter label, 100 and 990 start playback, 108 replays the current line, and 89
 * rebuilds the answer area for the current writeMode. Other codes are ignored.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.R;

class WriteReadHandler extends Handler {

  final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
  WriteReadHandler(com.ixtenia.voaenglish.listen.ModelWriteRead page){
    owner = page;
  }
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 118:
        try {
          // The label reads "(spareCounter/spareIndex词)", e.g. "(4/120词)", using the counts set by
          // WordSetLoader.
          owner.repeatLabel.setText("(" + owner.spareCounter + "/" + owner.spareIndex + "词)");
        } catch (Exception ignored) {
        }
        break;
      case 100:
        owner.startPlayback();
        break;
      case 990:
        owner.startPlayback();
        break;
      case 108:
        try {
          // Drops any other 108 messages queued on handler13 first, so a burst of them replays the
          // line once.
          owner.handler13.removeMessages(108);
          owner.playAtLine(owner.currentLine);
        } catch (Exception ignored) {
        }
        break;
      case 89:
        owner.highlightOptions();
        // Mode 2 shows the answer and tip and hides restart. Mode 1 shows tip and restart and
        // leaves answerView as it was. Any other mode shows the options and restart and hides the
        // tip and answer.
        if(owner.writeMode==2){
          owner.answerView.setVisibility(View.VISIBLE);
          owner.restartButton.setVisibility(View.INVISIBLE);
          owner.tipView.setVisibility(View.VISIBLE);
          owner.optionLayout.setVisibility(View.GONE);
        }else if(owner.writeMode==1){
          owner.tipView.setVisibility(View.VISIBLE);
          owner.restartButton.setVisibility(View.VISIBLE);
          owner.optionLayout.setVisibility(View.GONE);
        }else{
          owner.tipView.setVisibility(View.GONE);
          owner.answerView.setVisibility(View.INVISIBLE);
          owner.restartButton.setVisibility(View.VISIBLE);
          owner.optionLayout.setVisibility(View.VISIBLE);
        }
        owner.showButtonWords();

        owner.isPlainPage();
        // Each 89 message ends with the play icon on playButton2.
        owner.playButton2.setImageResource(R.drawable.play);
        break;
      default:
        break;
    }
  }
}
