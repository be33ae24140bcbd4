/*
 * Writes the "volume_next" boolean setting whenever its check box changes, storing the new checked
 * state.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class VolumeNextCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    VolumeNextCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches store exactly isChecked; the control field is not read.
        if (isChecked) {
            SettingsPrefs.setBoolean("volume_next", true);
        } else {
            SettingsPrefs.setBoolean("volume_next", false);
        }
    }

}
