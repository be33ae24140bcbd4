/*
 * Toggles playback of VideoActivity's video view and keeps the play button icon, wasPlaying and
 * the progress tick chain in step. With no video view it only shows a toast.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
    final VideoActivity activity;

    PlayPauseListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.videoView != null) {
            if (activity.videoView.isPlaying()) {
                activity.wasPlaying = false;
                activity.videoView.pause();
                activity.playButton.setImageResource(R.drawable.icon_play);
            } else {
                activity.playButton.setImageResource(R.drawable.icon_pause);
                activity.timeText.setText("00:00/00:00");
                activity.videoView.start();
                activity.wasPlaying = true;
                // Setting wasPlaying before posting 880 lets VideoHandler's ticks keep
                // rescheduling each other every second. Pausing clears the flag, so the chain
                // stops after its next tick.
                activity.handler3.sendEmptyMessageDelayed(880, 1000); // 1000 milliseconds later to handle
            }
        } else {
            activity.showTextToast("无法播放此视频!");
        }
    }
}
