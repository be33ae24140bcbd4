/*
 * Writes the "head_set" boolean setting on every change of its check box, storing the new checked
 * state.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class HeadSetCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    HeadSetCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch stores the same value as isChecked; the held control is not used.
        if (isChecked) {
            SettingsPrefs.setBoolean("head_set", true);
        } else {
            SettingsPrefs.setBoolean("head_set", false);
        }
    }
}
