/*
 * Handler that holds its player only through a weak reference, so queued messages do not keep the
 * activity reachable; once the player has been collected, messages are dropped.
 */
package com.ixtenia.voaenglish.player;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakPlayerHandler extends Handler {
    private final WeakReference<BasePlayerActivity> playerRef;

    public WeakPlayerHandler(BasePlayerActivity player) {
        playerRef = new WeakReference<>(player);
    }

    @Override
    public void handleMessage(Message msg) {
        if (playerRef.get() != null) {
            playerRef.get().handlePlayerMessage(msg);
        }
    }
}
