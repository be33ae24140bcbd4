/*
 * Maps a seek bar's 0–100 progress to a lyric text size of 16 + 8 × progress / 100. For example, 0
 * gives 16, 50 gives 20 and 100 gives 24.
 */
package com.simple.media;

import android.widget.SeekBar;

import com.ixtenia.voaenglish.util.PrefKeys;
import com.ixtenia.voaenglish.util.PrefsUtil;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayLockScreen screen;

    TextSizeSeekListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags resize the text live. Progress set from code is ignored.
        if (fromUser) {
            screen.lyricView.setTextSize(16 + 8 * progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The size is saved when the drag ends, using the same formula, under the same TEXT_SIZE
        // key that LockControlView reads.
        PrefsUtil.put(PrefKeys.TEXT_SIZE,  16 + 8 * seekBar.getProgress() / 100f);
    }
}
