/*
 * Runs lock-screen work on the handler's thread. Message 98 syncs lyric time to the player, 1
 * reloads the current record, and 81 writes date and time texts. Message 375 steps the play button
 * background in a self-repeating loop.
 */
package com.simple.media;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ScreenHandler extends Handler {
    final PlayLockScreen screen;

    ScreenHandler(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 98:
                try {
                    if (null != screen.playerController) {
                        // The lyric position is taken from the controller on each message. Any
                        // error is printed instead of thrown.
                        screen.lyricView.setCurrentTimeMillis(screen.playerController.getCurrentPosition());
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (null != screen.playerController) {
                        screen.updatePlaying(screen.playerController.getCurrentRecord());
                    }
                } catch (Throwable throwable) {
                }
                break;
            case 81:
                // durationText gets the date pattern and progressText gets the clock pattern.
                screen.durationText.setText(screen.formatNow("yyyy/MM/d E"));
                screen.progressText.setText(screen.formatNow("HH:mm"));
                break;
            case 375:
                // Advance the background level and schedule the next step
                Drawable drawable = screen.playPauseButton.getBackground();
                int level = drawable.getLevel() + 300;
                // Drawable levels run 0–10000, so the level wraps. For example, 9900 + 300 = 10200
                // becomes 200. A full cycle takes about 34 steps, roughly 1.7 s.
                if (level > 10000)
                    level -= 10000;
                drawable.setLevel(level);
                // The message re-posts itself every 50 ms, so the loop runs until message 375 is
                // removed from the queue.
                screen.handler.sendEmptyMessageDelayed(375, 50);
                break;
        }

        super.handleMessage(msg);
    }
}
