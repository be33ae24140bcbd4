/*
 * Exit button handler: it stops playback through PlayerActions, releases the existing Mp3Player if
 * there is one, then cancels the dialog and finishes EnglishRadio.
 */
package com.ixtenia.voaenglish;

import android.app.Dialog;
import android.view.View;

import com.simple.media.PlayerActions;
import com.simple.widget.media.Mp3Player;

class EnglishRadioExitListener implements View.OnClickListener {
  final EnglishRadio radio;
  private final Dialog dialog;

  EnglishRadioExitListener(EnglishRadio radio, Dialog dialog) {
    this.radio = radio;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Any exception while stopping is caught, so the dialog is still cancelled and the activity
    // still finishes.
    try {
      PlayerActions.stop(this.radio);
      Mp3Player player = Mp3Player.getExistingInstance();
      if (player != null)
        player.release(true);
    } catch (Exception e) {
    }
    this.dialog.cancel();
    this.radio.finish();
  }
}
