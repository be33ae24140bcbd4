/*
 * Moves the play screen to the next word and shows it. When word_random is set it picks a random
 * index; otherwise it steps forward and wraps to the start only when word_circle allows.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class NextWordClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    NextWordClickListener(WordRecitePlay activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            boolean random = SettingsPrefs.getBoolean2("word_random", false);
            if (random) {//随机播放
                if (activity.words != null && activity.words.size() >= 1) {
                    // nextInt returns 0 to size-1, so a random pick may land on the current word
                    // again.
                    activity.currentIndex = activity.random.nextInt(activity.words.size());
                }
                activity.showCurrentWord();
            } else {//顺序播放
                
                if (activity.words != null && activity.words.size() >= 1) {
                    // At the last index, such as 9 of 10 words, wrapping sets the index to 0;
                    // without wrapping, playback stops and a toast is shown.
                    if (activity.currentIndex < activity.words.size() - 1) {
                        activity.currentIndex++;
                        activity.showCurrentWord();
                    } else {//播放到头
                        boolean circle = SettingsPrefs.getBoolean2("word_circle", true);
                        if (circle) {//循环播放
                            activity.currentIndex = 0;
                            activity.showCurrentWord();
                        } else {//不循环播放
                            // Clearing playing makes WordPlayHandler stop rescheduling its timed
                            // messages.
                            activity.playing = false;
                            activity.showTextToast("这已经是最后一个!");
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

}
