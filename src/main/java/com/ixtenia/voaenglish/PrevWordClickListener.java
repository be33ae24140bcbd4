/*
 * Moves the play screen to the previous word and shows it. When word_random is set it picks a
 * random index; otherwise it steps back and wraps to the last word only when word_circle allows.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class PrevWordClickListener implements View.OnClickListener {

    final WordRecitePlay activity;

    PrevWordClickListener(WordRecitePlay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            boolean random = SettingsPrefs.getBoolean2("word_random", false);
            if (random) {//随机播放
                if (activity.words != null && activity.words.size() >= 1) {
                    // Random mode ignores direction, so previous and next behave the same here.
                    activity.currentIndex = activity.random.nextInt(activity.words.size());
                }
                activity.showCurrentWord();
            } else {//顺序播放

                if (activity.words != null && activity.words.size() >= 1) {
                    // At index 0 with 10 words, for example, wrapping sets the index to 9; without
                    // wrapping, playback stops and a toast is shown.
                    if (activity.currentIndex >= 1) {
                        activity.currentIndex--;
                        activity.showCurrentWord();
                    } else {//播放到头
                        boolean circle = SettingsPrefs.getBoolean2("word_circle", true);
                        if (circle) {//循环播放
                            activity.currentIndex = activity.words.size() - 1;
                            activity.showCurrentWord();
                        } else {//不循环播放
                            // Clearing playing ends WordPlayHandler's alternating loop.
                            activity.playing = false;
                            activity.showTextToast("这已经是第一个!");
                        }

                    }
                }
            }
        } catch (Exception e) {
        }

    }

}
