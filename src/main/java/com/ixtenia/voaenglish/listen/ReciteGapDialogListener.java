/*
 * Applies a gap chosen in a dialog: stores the seconds value from numberValues under
 * "recite_gaps", sets the owner's gapMillis, updates the label and closes the dialog.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReciteGapDialogListener implements DialogInterface.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteGapDialogListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    SettingsPrefs.setInt("recite_gaps", owner.numberValues[which]);
    // Converts seconds to milliseconds, e.g. 3 becomes 3000.
    owner.gapMillis = owner.numberValues[which]*1000;
    owner.tvGaps.setText(owner.gapOptions[which]);
    dialog.dismiss();
  }
}
