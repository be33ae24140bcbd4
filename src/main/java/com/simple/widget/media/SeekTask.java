/*
 * Runs a seek off the caller's thread while holding the player's lock. With an AudioTrack present
 * it flushes queued audio and moves the extractor; without one, after completion it stores the
 * position and restarts playback.
 */
package com.simple.widget.media;

import android.media.MediaExtractor;

/**
 * 定位至指定播放位置
 *
 */

class SeekTask implements Runnable {
    final AudioPlayer player;
    private final int position;

    SeekTask(AudioPlayer player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void run() {
        player.playerLock.lock();
        try {
            try {
                if (player.audioTrack != null) {
                    player.audioTrack.flush();
                    // Milliseconds become microseconds, e.g. 2500 becomes 2,500,000, landing on
                    // the closest sync sample.
                    player.extractor.seekTo(position * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    return;
                }
            } catch (Exception e) {
                return;
            }
            try {
                if (player.playState == PlayerState.PLAYBACK_COMPLETED) {
                    // start then rebuilds the decoder, and configureDecoder seeks to this stored
                    // position.
                    player.seekSeconds = position;
                    player.start();
                }
            } catch (Exception e) {
            }
        } finally {
            player.playerLock.unlock();
        }
    }
}
