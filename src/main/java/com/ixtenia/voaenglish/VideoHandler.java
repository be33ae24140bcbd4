/*
 * Drives VideoActivity's player from the message queue: it starts the URL, refreshes the time
 * label and seek bar about once a second, and hides the overlay. It shares wasPlaying with
 * PlayPauseListener and SeekBarListener, and that flag decides whether the tick chain continues.
 */
package com.ixtenia.voaenglish;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 1 starts videoUrl, and 880 and 881 are progress ticks. 990 hides the control overlay.
 */
class VideoHandler extends Handler {
    final VideoActivity activity;

    VideoHandler(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.videoView.isPlaying()) {
                    activity.videoView.stopPlayback();
                }

                activity.videoView.setVideoURI(Uri.parse(activity.videoUrl));
                activity.playButton.setImageResource(R.drawable.icon_pause);
                activity.timeText.setText("00:00/00:00");
                // wasPlaying is set before the first tick is posted so the 880 and 881 chain keeps
                // going. The 990 posted alongside hides the controls after 3000 ms.
                activity.wasPlaying = true;
                activity.handler3.sendEmptyMessageDelayed(880, 1000);
                activity.handler3.sendEmptyMessageDelayed(990, 3000);
                activity.videoView.start();
                break;
            case 880:
                // 880 and 881 post each other 1000 ms apart while wasPlaying holds, so a pause
                // ends the chain after one more update.
                if (activity.wasPlaying) {
                    activity.handler3.sendEmptyMessageDelayed(881, 1000);
                }
                try {
                    // Both times are in milliseconds, and the seek bar uses the same scale, which
                    // SeekBarListener relies on when seeking. Errors while reading the view are
                    // dropped.
                    activity.timeText.setText(activity.formatTime(activity.videoView.getCurrentPosition()) + "/" +
                            activity.formatTime(activity.videoView.getDuration()));
                    activity.progressSeekBar.setMax(activity.videoView.getDuration());
                    activity.progressSeekBar.setProgress(activity.videoView.getCurrentPosition());
                    // Only 880 hides the loading bar, and only once playback has passed 100 ms;
                    // 881 updates the same views without this step.
                    if (activity.videoView.getCurrentPosition() >= 100) {
                        activity.loadingBar.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 881:
                if (activity.wasPlaying) {
                    activity.handler3.sendEmptyMessageDelayed(880, 1000);
                }
                try {
                    activity.timeText.setText(activity.formatTime(activity.videoView.getCurrentPosition()) + "/" +
                            activity.formatTime(activity.videoView.getDuration()));
                    activity.progressSeekBar.setMax(activity.videoView.getDuration());
                    activity.progressSeekBar.setProgress(activity.videoView.getCurrentPosition());
                } catch (Exception ignored) {
                }
                break;
            case 990:
                activity.overlayLayout.setVisibility(View.GONE);
                break;
        }
        super.handleMessage(msg);
    }
}
