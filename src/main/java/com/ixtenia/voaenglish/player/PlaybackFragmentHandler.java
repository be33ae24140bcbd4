/*
 * Handler bound to the looper of the thread that creates it; message 5188 makes the host run
 * initContent, other messages do nothing, and every message then goes on to the base Handler.
 */
package com.ixtenia.voaenglish.player;

import android.os.Handler;
import android.os.Message;

class PlaybackFragmentHandler extends Handler {
    final ThemedActivity host;

    PlaybackFragmentHandler(ThemedActivity host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5188:
                host.initContent();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
