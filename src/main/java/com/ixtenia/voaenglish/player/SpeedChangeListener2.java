/*
 * Reacts to speed changes from the speed control: an ordinary value only updates the player's
 * playSpeed field, without saving it or applying it to the media player.
 */
package com.ixtenia.voaenglish.player;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class SpeedChangeListener2 implements SpeedChangeListener {
    final BasePlayerActivity player;

    SpeedChangeListener2(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onSpeedChanged(float speed) {
        // 81 resets the speed to 1.0X
        if (speed == 81) {
            if (player.speedButton != null) {
                player.speedButton.setSpeedText("1.0X");
            }
            try {
                if (player.musicPlayer != null
                        && player.musicPlayer.isPlaying()) {
                    player.currentPosition = player.musicPlayer.getCurrentPosition();
                    player.seekPosition = 0;
                }
            } catch (Throwable e) {
            }
            player.playSpeed = 1.0f;
            SettingsPrefs.setFloat("play_speed",
                    player.playSpeed);
            player.setCurrentLine(1);
        } else {
            player.playSpeed = speed;
        }
    }
}
