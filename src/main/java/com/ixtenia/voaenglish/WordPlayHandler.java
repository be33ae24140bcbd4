/*
 * Drives timed word playback on the play screen. Messages 1 and 2 each advance to the next word
 * and schedule the other after delayMillis, forming a loop that runs while playing is true.
 * Message 3 reveals the meaning and sentence views.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class WordPlayHandler extends Handler{
    
    final WordRecitePlay activity;
    
    WordPlayHandler(WordRecitePlay activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // When playing is false the message is dropped and nothing is rescheduled; this is how
            // pausing or reaching the end stops the loop.
            if (activity.playing) {
                boolean random = SettingsPrefs.getBoolean2("word_random", false);
                if (random) {
                    if (activity.words != null && activity.words.size() >= 1) {
                        activity.currentIndex = activity.random.nextInt(activity.words.size());
                    }
                    activity.showCurrentWord();
                } else {
                    // In order mode the step is delegated to repeatView's click handler, so the
                    // wrapping and end-of-list rules come from whichever listener is attached
                    // there.
                    activity.repeatView.performClick();
                }
                // With delayMillis at 3000, for example, the word changes every three seconds
                // while the messages alternate between 2 and 1.
                activity.handler6.sendEmptyMessageDelayed(2, activity.delayMillis);//延时
            }
            break;
        case 2:
            if (activity.playing) {
                boolean random = SettingsPrefs.getBoolean2("word_random", false);
                if (random) {
                    if (activity.words != null && activity.words.size() >= 1) {
                        activity.currentIndex = activity.random.nextInt(activity.words.size());
                    }
                    activity.showCurrentWord();
                } else {
                    activity.repeatView.performClick();
                }
                activity.handler6.sendEmptyMessageDelayed(1, activity.delayMillis);//延时
            }
            break;
        case 3:
            activity.delayIconView.setVisibility(View.GONE);
            activity.meaningView.setVisibility(View.VISIBLE);
            activity.sentenceView.setVisibility(View.VISIBLE);
            break;
        }
        
        super.handleMessage(msg);
    }

}
