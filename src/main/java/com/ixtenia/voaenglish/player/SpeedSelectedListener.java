/*
 * Confirms the speed chosen in the dialog: saves playSpeed, shows it on the speed button, applies
 * it to the media player if it is playing, then dismisses the dialog and shows a toast with the
 * speed.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class SpeedSelectedListener implements View.OnClickListener {
    final BasePlayerActivity player;
    private final SpeedDialog dialog;

    SpeedSelectedListener(BasePlayerActivity player, SpeedDialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SettingsPrefs.setFloat("play_speed", player.playSpeed);
        if (player.speedButton != null) {
            // The label is read back through SettingsPrefs.getFloat2 with 1.0 as the default, so
            // it shows the value just saved, for example 1.25X.
            player.speedButton.setSpeedText(SettingsPrefs.getFloat2(
                    "play_speed", 1.0f)
                    + "X");
        }

        SettingsPrefs.setFloat("play_speed", player.playSpeed);

        try {
            if (player.musicPlayer != null && player.musicPlayer.isPlaying()) {
                player.currentPosition = player.musicPlayer.getCurrentPosition();
                player.seekPosition = 0;
                // Only a player that is playing gets the new rate here, applied at the position
                // just read; errors are ignored.
                player.musicPlayer.setPlaybackRate(player.playSpeed, player.currentPosition);
            }
        } catch (Throwable e) {
        }

        player.setCurrentLine(2);
        dialog.dismiss();
        player.showTextToast("当前语速为:" + player.playSpeed
                + "X");
    }
}
