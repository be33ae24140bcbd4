/*
 * Handles a pick in the follow-times list. It stores the picked position under follow_times and
 * shows the matching text from articleCountOptions, the same array oneLineCount built the list
 * from. Then it closes the list.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class FollowTimesChoiceListener implements DialogInterface.OnClickListener {
    final SettingsDialog dialog;

    FollowTimesChoiceListener(SettingsDialog paramSettingsDialog) {
        this.dialog = paramSettingsDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        SettingsPrefs.setInt("follow_times", paramInt);
        this.dialog.followTimesText.setText(this.dialog.articleCountOptions[paramInt]);
        paramDialogInterface.dismiss();
    }
}
