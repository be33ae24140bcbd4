/*
 * Handles media-button presses on the media session for the music service. When head_set is on, it
 * counts presses the same way as the headset broadcast; otherwise it passes the key to the
 * service.
 */
package com.simple.media;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class MediaButtonCallback extends MediaSessionCompat.Callback {

    final MusicService service;

    MediaButtonCallback(final MusicService musicService) {
        super();
        this.service = musicService;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        boolean handled = true;
        final KeyEvent keyEvent = mediaButtonIntent
                .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only a first key-up counts; key-downs, repeats and intents without a key event go to the
        // default session handling.
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP
                && keyEvent.getRepeatCount() == 0) {
            if (SettingsPrefs.getBoolean2("head_set", true)) {
                AppConstants.headsetClickCount++;
                Logger.warn("ACTION_HEADSET-->" + AppConstants.headsetClickCount);
                service.handler.removeMessages(1);
                // A third press inside the 1100 ms window resets the count and sends previous.
                if (AppConstants.headsetClickCount >= 3) {
                    AppConstants.headsetClickCount = 0;
                    PlayerActions.sendAction(service, "example.ncenglish.action.PREVIOUS");
                } else {
                    service.handler.sendEmptyMessageDelayed(1, 1100);
                }
            } else {
                // The service's result becomes this method's return value.
                handled = service.handleMediaKey(keyEvent.getKeyCode());
            }
        } else {
            handled = super.onMediaButtonEvent(mediaButtonIntent);
        }

        return handled;
    }
}
