/*
 * Maps a seek bar's 0–100 progress to a lyric line spacing of 13 + 5 × progress / 100. For
 * example, 0 gives 13, 50 gives 15.5 and 100 gives 18.
 */
package com.simple.media;

import android.widget.SeekBar;

import com.ixtenia.voaenglish.util.PrefKeys;
import com.ixtenia.voaenglish.util.PrefsUtil;

class LineSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayLockScreen screen;

    LineSpaceSeekListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change the spacing live. Progress set from code is ignored here.
        if (fromUser) {
            screen.lyricView.setLineSpace(13 + 5 * progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is saved once, when the drag ends, using the same formula, so the live and
        // stored spacing agree.
        PrefsUtil.put(PrefKeys.LINE_SPACE, 13 + 5 * seekBar.getProgress() / 100f);
    }
}
