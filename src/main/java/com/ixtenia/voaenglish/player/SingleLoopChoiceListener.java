/*
 * Turns a pick in the loop-mode list back into a stored mode, using the inverse of setLoopMode's
 * table, and refreshes the label. Mode 6 is kept only as the single_play flag. Every other mode
 * clears that flag and is written to read_loop.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class SingleLoopChoiceListener implements DialogInterface.OnClickListener {
    final SettingsDialog dialog;

    SingleLoopChoiceListener(SettingsDialog paramSettingsDialog) {
        this.dialog = paramSettingsDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int paramInt) {
        int mode = 0;
        // For example, position 3 gives mode 1. Positions outside 0 to 5 fall back to mode 0.
        switch (paramInt) {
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
        this.dialog.setLoopMode(mode);

        // Picking mode 6 leaves read_loop untouched, so the earlier loop mode is still there once
        // single_play is cleared.
        if (mode == 6) {
            SettingsPrefs.setInt("single_play", 1);
        } else {
            if (SettingsPrefs.getInt2("single_play", 0) == 1)
                SettingsPrefs.setInt("single_play", 0);

            SettingsPrefs.setInt("read_loop", mode);
        }
        if (dialogInterface != null)
            dialogInterface.dismiss();
    }
}
