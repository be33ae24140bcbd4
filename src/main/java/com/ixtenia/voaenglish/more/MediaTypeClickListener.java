/*
 * Handles a media-type choice: shows mediaTypes[which] on the control, saves which as "media_type"
 * and closes the dialog. which must be a valid mediaTypes index.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class MediaTypeClickListener
  implements DialogInterface.OnClickListener
{
  final LearnPlayControl control;

  MediaTypeClickListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.control.mediaTypeText.setText(this.control.mediaTypes[which]);
    SettingsPrefs.setInt("media_type", which);
    dialog.dismiss();
  }
}
