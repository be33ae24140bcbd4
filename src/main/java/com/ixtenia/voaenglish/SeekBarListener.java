/*
 * Seeks VideoActivity's video when the user drags the progress bar, then resumes playback with the
 * pause icon shown.
 */
package com.ixtenia.voaenglish;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoActivity activity;

    SeekBarListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // VideoHandler's ticks set progress in milliseconds with fromUser false, so only drags
            // cause a seek. Exceptions from the view are swallowed.
            if (fromUser && activity.videoView != null) {
                activity.wasPlaying = true;
                activity.playButton.setImageResource(R.drawable.icon_pause);
                activity.videoView.seekTo(progress);
                activity.videoView.start();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
