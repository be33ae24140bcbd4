/*
 * On every change, writes the checkbox state to the boolean setting under
 * AppConstants.KEY_PLAY_OPTION: true when checked and false when not.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class PlayOptionCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LearnPlayControl control;

  PlayOptionCheckListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      SettingsPrefs.setBoolean(AppConstants.KEY_PLAY_OPTION, true);
    }
    else
    {
      SettingsPrefs.setBoolean(AppConstants.KEY_PLAY_OPTION, false);
    }
  }
}
