/*
 * Stores the checkbox state under AppConstants.KEY_MODE_OPTION as an int rather than a boolean: 1
 * when checked and 0 when not.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ModeOptionCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LearnPlayControl control;

  ModeOptionCheckListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      SettingsPrefs.setInt(AppConstants.KEY_MODE_OPTION, 1);
    }
    else
    {
      SettingsPrefs.setInt(AppConstants.KEY_MODE_OPTION, 0);
    }
  }
}
