package com.ixtenia.voaenglish;

import android.view.View;

class VideoBackClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoBackClickListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        // The back control toggles orientation rather than leaving the screen.
        activity.toggleOrientation();
    }
}
