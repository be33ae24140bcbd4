/*
 * Broadcast receiver that SettingsDialog registers in onCreate and unregisters in dismiss. Each
 * broadcast makes the dialog report action 1 to its listener and redraw the font-size label.
 */
package com.ixtenia.voaenglish.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FontSizeReceiver
        extends BroadcastReceiver {
    final SettingsDialog dialog;

    public FontSizeReceiver(SettingsDialog paramSettingsDialog) {
        this.dialog = paramSettingsDialog;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        this.dialog.onFontSizeChanged(true);
    }
}
