/*
 * Applies a pick from the notification-color list. It closes the dialog when one is given, stores
 * the index under AppConstants.KEY_NOTIFICATION_THEME, shows the label from colorOptions, then
 * calls PlayerActions.transfer with the control.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class PlayModeDialogListener implements DialogInterface.OnClickListener {
    final LearnPlayControl control;

    PlayModeDialogListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check lets callers pass no dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsPrefs.setInt(AppConstants.KEY_NOTIFICATION_THEME, which);
        control.notifColorText.setText(control.colorOptions[which]);
        PlayerActions.transfer(control);
    }
}
