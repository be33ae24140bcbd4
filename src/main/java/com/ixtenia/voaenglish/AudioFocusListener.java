/*
 * Receives audio focus change callbacks and takes no action on any of them.
 */
package com.ixtenia.voaenglish;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        //not implement
    }
}
