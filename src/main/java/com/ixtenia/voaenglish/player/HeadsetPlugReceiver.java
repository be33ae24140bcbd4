/*
 * Broadcast receiver that pauses playback in BasePlayerActivity. For a headset plug broadcast it
 * pauses only when the state extra is present and equals 0 or 1; any other non-blank action pauses
 * unconditionally. Any exception during handling is caught and dropped, so a failed pause goes
 * unreported.
 */
package com.ixtenia.voaenglish.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.ixtenia.voaenglish.util.AppUtils;

final class HeadsetPlugReceiver extends BroadcastReceiver {
    final BasePlayerActivity player;

    HeadsetPlugReceiver(BasePlayerActivity player) {
        super();
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            final String action = intent.getAction();
            // A null or blank action returns here, before switching on a null string could throw.
            if (!AppUtils.isNotBlank(action)) {
                return;
            }
            switch (action) {
                case AudioManager.ACTION_HEADSET_PLUG:
                    // Example: state 0 or 1 pauses, state 2 does nothing, and a missing extra does
                    // nothing instead of being read as the default 0.
                    if (intent.hasExtra("state")) {
                        if (intent.getIntExtra("state", 0) == 0) {
                            // headset was unplugged
                            player.pausePlaying();
                        } else if (intent.getIntExtra("state", 0) == 1) {
                            // headset was plugged
                            player.pausePlaying();
                        }
                    }
                    break;
                default:
                    player.pausePlaying();
                    break;
            }

        } catch (RuntimeException e) {
            // ignored
        } catch (Exception e) {
        }
    }
}
