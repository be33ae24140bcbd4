/*
 * Writes the switch state to the KEY_LRC_AUTO preference each time it changes, with no other side
 * effect in the callback.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LrcAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    LrcAutoCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored as a plain boolean, true when checked.
        SettingsPrefs.setBoolean(AppConstants.KEY_LRC_AUTO, isChecked);
    }
}
