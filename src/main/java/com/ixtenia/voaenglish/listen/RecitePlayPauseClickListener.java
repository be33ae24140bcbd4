/*
 * Toggles playback on the recite page from one button, choosing among pausing, resuming a paused
 * player and starting afresh.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;

class RecitePlayPauseClickListener implements View.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  RecitePlayPauseClickListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {
    try {
      // Queued 108 messages on handler12 are dropped first, so none posted earlier is handled
      // after this toggle.
      owner.handler12.removeMessages(108);
      // If audio is playing and not paused, it pauses and shows the play icon. If paused with a
      // player, it resumes and reattaches the owner as the progress listener. Otherwise
      // playFromPosition starts playback anew. Both start paths warn when the volume is muted, and
      // any exception is swallowed.
      if (!owner.paused && owner.isPlaying()) {
        owner.paused = true;
        owner.lrcPlayer.pause();
        owner.currentPosition = owner.lrcPlayer.getDuration();
        owner.playButton.setImageResource(R.drawable.play);
      } else {
        if (owner.paused && owner.lrcPlayer != null) {
          owner.paused = false;
          if (AppUtils.isVolumeMuted(owner)) {
            owner.showResToast(R.string.tip4);
          }
          owner.playButton.setImageResource(R.drawable.pause);
          owner.lrcPlayer.setProgressListener(owner);
          owner.lrcPlayer.resume();
        }else{
          owner.paused = false;
          if (AppUtils.isVolumeMuted(owner)) {
            owner.showResToast(R.string.tip4);
          }
          owner.playFromPosition();
        }
      }
    } catch (Exception ignored) {
    }
  }
}
