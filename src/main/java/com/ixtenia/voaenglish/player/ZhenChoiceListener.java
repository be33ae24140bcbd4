/*
 * Saves the chosen item index as show_zhen, passes the same index to the player's highlightLine,
 * and closes the dialog; the index is stored unchanged, with no mapping.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ZhenChoiceListener implements DialogInterface.OnClickListener {
    final BasePlayerActivity player;

    ZhenChoiceListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsPrefs.setInt("show_zhen", which);
        player.highlightLine(which);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
