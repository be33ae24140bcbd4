/*
 * Confirm handler for the donate ActionDialog: it dismisses the dialog, opens DonateAdd from
 * EnglishRadio, and then calls onDonateStarted so EnglishRadio knows the donate screen was
 * launched.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;

import com.ixtenia.framework.widget.dialog.ActionDialog;
import com.ixtenia.framework.widget.dialog.OnConfirmClickListener;
import com.ixtenia.voaenglish.more.DonateAdd;

class EnglishRadioDonateListener implements OnConfirmClickListener {
  final EnglishRadio radio;

  EnglishRadioDonateListener(EnglishRadio radio) {
    this.radio = radio;
  }

  @Override
  public void onClick(ActionDialog dialog) {
    dialog.dismiss();
    this.radio.startActivity(new Intent(this.radio, DonateAdd.class));
    this.radio.onDonateStarted();
  }
}
