/*
 * When its dialog appears, shakes the given container through radio.shakeView, so the animation
 * starts only once the dialog is on screen.
 */
package com.ixtenia.voaenglish;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class EnglishRadioShowListener implements DialogInterface.OnShowListener {
  final EnglishRadio radio;
  private final LinearLayout container;

  EnglishRadioShowListener(EnglishRadio radio, LinearLayout container) {
    this.radio = radio;
    this.container = container;
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    this.radio.shakeView(this.container);
  }
}
