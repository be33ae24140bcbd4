/*
 * Writes the "shake_stop" boolean setting each time its check box changes, using the new checked
 * state.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ShakeStopCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    ShakeStopCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches store exactly isChecked; the held control is not read.
        if (isChecked) {
            SettingsPrefs.setBoolean("shake_stop", true);
        } else {
            SettingsPrefs.setBoolean("shake_stop", false);
        }
    }
}
