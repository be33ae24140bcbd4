/*
 * Button listener that cancels the TextDialog passed to its constructor, closing that dialog on
 * the EnglishRadio screen.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.player.TextDialog;

class EnglishRadioAlertCancelListener implements View.OnClickListener {
  final EnglishRadio radio;
  private final TextDialog alertDialog;

  EnglishRadioAlertCancelListener(EnglishRadio radio, TextDialog alertDialog) {
    this.radio = radio;
    this.alertDialog = alertDialog;
  }

  @Override
  public void onClick(View view) {
    this.alertDialog.cancel();
  }
}
