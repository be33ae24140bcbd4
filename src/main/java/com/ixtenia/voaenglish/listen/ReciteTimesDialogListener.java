/*
 * Stores a repeat count chosen in a dialog, both in the saved settings and on the owner, and shows
 * the chosen option's text.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReciteTimesDialogListener implements DialogInterface.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteTimesDialogListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      // Positions count from zero and repeat counts from one, so the first option (0) stores 1.
      // Failures are swallowed.
      SettingsPrefs.setInt("recite_times", which+1);
      owner.repeatTimes = which + 1;
      owner.tvTimes.setText(owner.modeOptions[which]);

    }catch(Exception ignored){}
  }
}
