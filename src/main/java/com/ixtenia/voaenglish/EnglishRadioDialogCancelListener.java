/*
 * Button listener that cancels the Dialog passed to its constructor, so the dialog's cancel
 * handling runs before it is dismissed.
 */
package com.ixtenia.voaenglish;

import android.app.Dialog;
import android.view.View;

class EnglishRadioDialogCancelListener implements View.OnClickListener {
  final EnglishRadio radio;
  private final Dialog dialog;

  EnglishRadioDialogCancelListener(EnglishRadio radio, Dialog dialog) {
    this.radio = radio;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.cancel();
  }
}
