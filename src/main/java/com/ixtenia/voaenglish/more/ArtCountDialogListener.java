/*
 * Reacts to a pick in a list dialog. The picked index `which` selects the label shown in
 * playArtCountText and is saved as an int under "play_artcount".
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ArtCountDialogListener implements DialogInterface.OnClickListener {
    final LearnPlayControl control;

    ArtCountDialogListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index must be within countOptions, or the lookup throws.
        control.playArtCountText.setText(control.countOptions[which]);
        SettingsPrefs.setInt("play_artcount", which);
        dialog.dismiss();
    }
}
