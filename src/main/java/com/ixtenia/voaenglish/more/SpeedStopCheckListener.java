/*
 * On every change, writes the checkbox's new state to the "speed_stop" boolean setting: true when
 * checked and false when not.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class SpeedStopCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LearnPlayControl control;

  SpeedStopCheckListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      SettingsPrefs.setBoolean("speed_stop", true);
    }
    else
    {
      SettingsPrefs.setBoolean("speed_stop", false);
    }
  }
}
