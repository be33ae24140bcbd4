/*
 * Runnable that pauses the lyric player, clears autoPlay and sets needResume, then calls
 * updateDiscState(false) when the disc view exists; any exception is swallowed.
 */
package com.ixtenia.voaenglish.player;

class PlaybackTickTask implements Runnable {
    final BasePlayerActivity player;

    PlaybackTickTask(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            if (player.lrcPlayer != null) {
                player.lrcPlayer.pause();
                player.autoPlay = false;
                player.needResume = true;
            }
            if (player.playerDisc != null) {
                player.updateDiscState(false);
            }
        } catch (Exception e) {
        }
    }
}
