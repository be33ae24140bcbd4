/*
 * Applies a display-mode choice from a list dialog. It closes the dialog if one is given, then
 * stores the picked index under AppConstants.DISPLAY_MODE_KEY. It then shows the matching label
 * from deskBackOptions and calls PlayerActions.showDesk with the control.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class DisplayModeDialogListener implements DialogInterface.OnClickListener {
    final LearnPlayControl control;

    DisplayModeDialogListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check lets callers pass no dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsPrefs.setInt(AppConstants.DISPLAY_MODE_KEY, which);
        control.deskBackText.setText(control.deskBackOptions[which]);
        PlayerActions.showDesk(control);
    }
}
