/*
 * Handles a pick in the recite-gap list. It stores the picked position under recite_gaps, shows
 * the matching reciteGapOptions text on the settings dialog and closes the list.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReciteGapChoiceListener implements DialogInterface.OnClickListener
{
  final SettingsDialog dialog;

  ReciteGapChoiceListener(SettingsDialog paramSettingsDialog)
  {
    this.dialog = paramSettingsDialog;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SettingsPrefs.setInt("recite_gaps", paramInt);

    this.dialog.reciteGapText.setText(this.dialog.reciteGapOptions[paramInt]);
    paramDialogInterface.dismiss();
  }
}
