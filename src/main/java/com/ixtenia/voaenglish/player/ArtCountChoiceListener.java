/*
 * Handles a pick in the article-count choice list. It shows the chosen option text on the settings
 * dialog, stores the picked position under play_artcount and closes the list.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ArtCountChoiceListener
        implements DialogInterface.OnClickListener {
    final SettingsDialog dialog;

    ArtCountChoiceListener(SettingsDialog paramSettingsDialog) {
        this.dialog = paramSettingsDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.dialog.articleCountText.setText(this.dialog.articleCountOptions[paramInt]);
        // The position stored here is read back by oneArtic as the item to preselect, and by
        // refreshLabels as the number to show.
        SettingsPrefs.setInt("play_artcount", paramInt);
        paramDialogInterface.dismiss();

    }
}
