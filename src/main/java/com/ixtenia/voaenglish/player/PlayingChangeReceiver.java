/*
 * Broadcast receiver that keeps BasePlayerActivity in step with playback broadcasts. A
 * program-changed broadcast starts playing the carried record at the given position, then posts
 * message 98 to the player's handler. A playing-changed broadcast updates the play icon and, when
 * its data flag is true, first resets the play-list-loaded flag and turns single loop on. Any
 * other action is only logged.
 */
package com.ixtenia.voaenglish.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.Logger;

/**
 * The receiver deal with the playing state changed.
 */
public class PlayingChangeReceiver extends BroadcastReceiver {

    final BasePlayerActivity player;

    public PlayingChangeReceiver(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Every broadcast sent here must carry an action, since switching on a null string throws
        // NullPointerException.
        switch (action) {
            case "example.ncenglish.action.PROGRAM_CHANGED":
                try {
                    // A missing position defaults to 0. Any failure while switching programs is
                    // logged, so message 98 is sent only after playRecord succeeds.
                    RecordBean r = intent.getParcelableExtra("program");
                    int position = intent.getIntExtra("position", 0);
                    player.playRecord(r, position);
                    (player).handler7.sendEmptyMessage(98);
                } catch (Throwable e) {
                    Logger.warn("failed to play program: %s", e.toString());

                }
                break;
            case "example.ncenglish.action.PLAYING_CHANGED":
                // A missing is_playing extra counts as playing, and a missing data extra counts as
                // no reset.
                final boolean isPlaying = intent.getBooleanExtra(
                        "is_playing", true);
                boolean reset = intent.getBooleanExtra("data", false);
                if (reset) {
                    // set the play list load flag
                    player.playListLoaded = false;
                    player.singleLoop = true;
                }
                player.updatePlayIcon(isPlaying);
                break;
            default:
                Logger.warn("unknown intent: %s", intent.toString());
                break;
        }
    }

}
