/*
 * Stores the checkbox state as the int setting "recite_light": 1 when checked and 0 when not,
 * written again on every change.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReciteLightCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LearnPlayControl control;

  ReciteLightCheckListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      SettingsPrefs.setInt("recite_light", 1);
    }
    else
    {
      SettingsPrefs.setInt("recite_light", 0);
    }
  }
}
