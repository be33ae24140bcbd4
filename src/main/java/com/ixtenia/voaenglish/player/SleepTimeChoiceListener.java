/*
 * Handles a pick in the sleep-time list. It stores a number of minutes under sleep_time, shows the
 * picked option text and reports action 3 to the settings dialog's listener.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class SleepTimeChoiceListener implements DialogInterface.OnClickListener {
    final SettingsDialog dialog;

    SleepTimeChoiceListener(SettingsDialog paramSettingsDialog) {
        this.dialog = paramSettingsDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (paramDialogInterface != null)
            paramDialogInterface.dismiss();

        if (paramInt == 0) {
            SettingsPrefs.setInt("sleep_time", 0);
        }else{
            // Minutes come from the first two characters of the trimmed text, so "15分钟" gives 15.
            // Every option after position 0 must start with a number of at most two digits, or
            // parseInt throws.
            SettingsPrefs.setInt("sleep_time", Integer.parseInt(this.dialog.sleepOptions[paramInt].trim().substring(0, 2).trim()));
        }
        this.dialog.sleepText.setText(this.dialog.sleepOptions[paramInt]);

        if(this.dialog.listener!=null)
        {
            this.dialog.listener.onAction(3, 0);
        }
    }
}
