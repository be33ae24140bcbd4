/*
 * Receives program-change, play-state and clock-tick broadcasts for the lock screen. It updates
 * the screen directly or hands work to its handler as message 98 or 81. Any other action is logged
 * as unknown.
 */
package com.simple.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.Logger;

public class PlayerBroadcastReceiver extends BroadcastReceiver {
    final PlayLockScreen screen;

    public PlayerBroadcastReceiver(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("receive intent: RadioReceiver");
        switch (intent.getAction()) {
            //切换播放节目
            case "example.ncenglish.action.PROGRAM_CHANGED":
                try {
                    RecordBean info = intent.getParcelableExtra("program");
                    // The update and the message 98 both happen only once a player controller
                    // exists. A failing read of the extra is swallowed.
                    if (null != screen.playerController) {
                        screen.updatePlaying(info);
                        screen.handler.sendEmptyMessage(98);
                    }
                } catch (Exception ignored) {}
                return;
            //切换播放状态
            case "example.ncenglish.action.PLAYING_CHANGED":
                // A missing extra counts as playing.
                boolean playing = intent.getBooleanExtra("is_playing", true);
                screen.updatePlayIcon(playing);
                return;
            //时间改变
            case Intent.ACTION_TIME_TICK:
                // The lock screen's handler turns message 81 into the date and time texts.
                screen.handler.sendEmptyMessage(81);
                return;
        }
        Logger.info("unknown intent: %s", intent.toString());
    }
}
