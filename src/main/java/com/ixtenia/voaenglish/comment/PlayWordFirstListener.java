/*
 * Speaks the current word when its US phonetic label is clicked. It creates and initializes the
 * speech player first if the fragment has none, then calls speakWithRetry with 2 and the stored
 * speech type. Errors are swallowed, so a click before any word is loaded, when currentWord is
 * null, does nothing.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * 美式音标播放
 */
class PlayWordFirstListener implements View.OnClickListener {
    final WordLookupFragment fragment;

    PlayWordFirstListener(WordLookupFragment w) {
        this.fragment = w;
    }

    @Override
    public void onClick(View v) {
        try {
            if (fragment.player == null) {
                fragment.player = SpeechManager.getInstance();
                fragment.player.initTts(fragment.getActivity(), "");
            }
            // The speech type setting defaults to 1 when it has never been stored.
            fragment.player.speakWithRetry(fragment.currentWord.getWord(), 2, true,
                    SettingsPrefs.getInt2(AppConstants.SPEECH_TYPE_KEY, 1));
        } catch (Exception e) {
        }
    }
}
