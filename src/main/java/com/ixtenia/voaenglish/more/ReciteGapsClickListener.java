/*
 * Handles a recite-gap choice: saves the index as "recite_gaps", shows gapOptions[which] on the
 * control and closes the dialog. which must be a valid gapOptions index.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReciteGapsClickListener
  implements DialogInterface.OnClickListener
{
  final LearnPlayControl control;

  ReciteGapsClickListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    SettingsPrefs.setInt("recite_gaps", which);
    this.control.reciteGapText.setText(this.control.gapOptions[which]);
    dialog.dismiss();
  }
}
