/*
 * Sets the sleep timer from a list dialog. Row 0 stores 0 under "sleep_time" and shows the off
 * label. Any other row stores a number read from its label. Both paths then call
 * PlayerActions.sleepTimer with the control.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class SleepTimeDialogListener implements DialogInterface.OnClickListener {
    final LearnPlayControl control;

    SleepTimeDialogListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == 0) {
            SettingsPrefs.setInt("sleep_time", 0);
            control.sleepText.setText(control.localize("关闭定时"));
            PlayerActions.sleepTimer(control);
        } else {
            // The label is trimmed, its first two characters are trimmed again and parsed. A label
            // such as "30 分钟" gives 30, and "5 分钟" gives "5 " and so 5. A label shorter than two
            // characters, or not starting with a number, throws.
            SettingsPrefs.setInt("sleep_time",
                    Integer.parseInt(control.sleepOptions[which].trim()
                            .substring(0, 2).trim()));
            control.sleepText.setText(control.sleepOptions[which]);
            PlayerActions.sleepTimer(control);
        }
    }
}
