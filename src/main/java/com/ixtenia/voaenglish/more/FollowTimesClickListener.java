/*
 * Handles a choice in the follow-times dialog: saves the chosen index as "follow_times", shows the
 * matching countOptions label and closes the dialog. which must be a valid countOptions index.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class FollowTimesClickListener
  implements DialogInterface.OnClickListener
{
  final LearnPlayControl control;

  FollowTimesClickListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    SettingsPrefs.setInt("follow_times", which);
    this.control.followTimesText.setText(this.control.countOptions[which]);
    dialog.dismiss();
  }
}
