package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * Keeps the "background" boolean setting in step with a check box, writing it on every change.
 */
class BackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    BackgroundCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches store the same value as isChecked, so the saved setting always matches the
        // box.
        if (isChecked) {
            SettingsPrefs.setBoolean("background", true);
        } else {
            SettingsPrefs.setBoolean("background", false);
        }
    }
}
