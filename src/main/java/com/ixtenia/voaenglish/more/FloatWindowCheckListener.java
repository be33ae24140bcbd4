/*
 * Saves the desktop-lyric flag from the checkbox and calls PlayerActions.showDesk with the control
 * in both states. When the flag is turned on and AppUtils.isOpAllowed reports that operation 24 is
 * not allowed, it shows a permission guide. The control is cast to Context for that check, so it
 * must be one.
 */
package com.ixtenia.voaenglish.more;

import android.content.Context;
import android.widget.CompoundButton;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class FloatWindowCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LearnPlayControl control;

  FloatWindowCheckListener(LearnPlayControl control)
  {
    this.control = control;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LYRIC, true);
      PlayerActions.showDesk(this.control);
      if (!AppUtils.isOpAllowed((Context) this.control, 24))
        AppUtils.showPermissionGuide(this.control, "悬浮窗权限被禁止", "显示悬浮窗");
    }
    else
    {
      SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LYRIC, false);
      PlayerActions.showDesk(this.control);
    }
  }
}
