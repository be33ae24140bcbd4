/*
 * On every change, writes the checkbox's new state to the "auto_play" boolean setting: true when
 * checked and false when not.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class AutoPlayCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LearnPlayControl control;

  AutoPlayCheckListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      SettingsPrefs.setBoolean("auto_play", true);
    }
    else
    {
      SettingsPrefs.setBoolean("auto_play", false);
    }
  }
}
