/*
 * Stores the lock-screen playing switch state in preferences on every change. It keeps the
 * LearnPlayControl it was built with.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LockPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LearnPlayControl control;

    LockPlayCheckListener(LearnPlayControl control) {
        this.control = control;
    }

    /**
     * Fires on user flips and also on programmatic setChecked calls made while this listener is
     * attached.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The lock-screen service reads this key when the screen goes off.
        SettingsPrefs.setBoolean(AppConstants.LOCK_SCREEN_PLAYING, isChecked);
    }
}
