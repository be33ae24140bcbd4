/*
 * Saves the switch as an int preference under KEY_SAVE_GPS, so readers must use the int getter
 * rather than a boolean one.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class SaveGpsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    SaveGpsCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    /**
     * Runs on every state change and writes even when the value equals the stored one.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored as an int flag: 1 on, 0 off.
        SettingsPrefs.setInt(AppConstants.KEY_SAVE_GPS, isChecked ? 1 : 0);
    }
}
