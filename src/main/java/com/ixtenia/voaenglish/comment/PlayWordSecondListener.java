/*
 * Speaks the current word when its UK phonetic label is clicked. It matches PlayWordFirstListener
 * except that it passes 1 as speakWithRetry's second argument. The player is created lazily if
 * missing, and a null currentWord or any speech error is silently ignored.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * 英式音标播放
 */
class PlayWordSecondListener implements View.OnClickListener {
    final WordLookupFragment fragment;

    PlayWordSecondListener(WordLookupFragment w) {
        this.fragment = w;
    }

    @Override
    public void onClick(View v) {
        try {
            if (fragment.player == null) {
                fragment.player = SpeechManager.getInstance();
                fragment.player.initTts(fragment.getActivity(), "");
            }
            fragment.player.speakWithRetry(fragment.currentWord.getWord(), 1, true, SettingsPrefs.getInt2(AppConstants.SPEECH_TYPE_KEY, 1));
        } catch (Exception e) {

        }
    }
}
