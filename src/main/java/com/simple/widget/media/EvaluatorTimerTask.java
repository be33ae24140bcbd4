/*
 * Timer task polling an Mp3Player. It releases the player when no MediaPlayer exists or when
 * anything throws. Otherwise it posts message 1 to the handler, and first cancels the timers once
 * playback is inactive.
 */
package com.simple.widget.media;

import java.util.TimerTask;

class EvaluatorTimerTask extends TimerTask {
    final Mp3Player player;

    EvaluatorTimerTask(Mp3Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            if (player.mediaPlayer == null) {
                player.release(false);
            } else {
                if (!Mp3Player.playbackActive)
                    player.cancelTimers(false);
                player.handler.sendEmptyMessage(1);
            }
        } catch (Throwable e) {
            player.release(false);
        }
    }
}
