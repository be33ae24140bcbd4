/*
 * Turns a choice from the loop dialog list into a stored loop mode, then updates the player's loop
 * button and icon and closes the dialog.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class LoopModeListener implements DialogInterface.OnClickListener {
    final BasePlayerActivity player;

    LoopModeListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mode = 0;
        // Index 0 maps to mode 0, 1 to 6, 2 to 3, 3 to 1, 4 to 4 and 5 to 5; any other index keeps
        // mode 0.
        switch (which) {
            case 0:
                mode = 0;
                break;
            case 1:
                mode = 6;
                break;
            case 2:
                mode = 3;
                break;
            case 3:
                mode = 1;
                break;
            case 4:
                mode = 4;
                break;
            case 5:
                mode = 5;
                break;
        }

        player.updateLoopButton(mode);
        // Mode 6 is stored only as the single_play flag and leaves read_loop unchanged; every
        // other mode clears single_play if it was set, then saves the mode in read_loop. Example:
        // picking index 2 clears single_play and stores read_loop 3.
        if (mode == 6) {
            SettingsPrefs.setInt("single_play", 1);
        } else {
            if (SettingsPrefs.getInt2("single_play", 0) == 1) {
                SettingsPrefs.setInt("single_play", 0);
            }
            SettingsPrefs.setInt("read_loop", mode);
        }

        // Here only mode 6 is passed to setLoopMode; the other modes reach the player through
        // updateLoopButton.
        if (mode == 6) {
            player.setLoopMode(6);
        }
        player.loopIcon.setImageResource(2130838069);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
