/*
 * Saves the desk lock switch state to preferences and then calls PlayerActions.showDesk with the
 * play control. The preference is written before showDesk runs, whichever way the switch moved.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class DeskLockCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    DeskLockCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LOCK, isChecked);
        PlayerActions.showDesk(this.control);
    }
}
