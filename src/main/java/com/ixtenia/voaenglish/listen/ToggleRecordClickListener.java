/*
 * Toggles auto-play. Turning it off pauses all progress and shows the play label; turning it on
 * shows the pause label and starts auto-play from the current line.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.R;

class ToggleRecordClickListener implements View.OnClickListener {
    final ModelFollowRead model;

    ToggleRecordClickListener(ModelFollowRead model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (model.autoPlaying) {
            model.autoPlaying = false;
            model.pauseAllProgress();
            model.modeText.setText(R.string.play);
        } else {
            model.modeText.setText(R.string.pause);
            model.autoPlaying = true;
            // A negative currentLine, such as -1, is clamped to 0, so auto-play starts at the
            // first line.
            if (model.currentLine <= 0) {
                model.currentLine = 0;
            }
            model.startAutoPlay(model.currentLine);
        }
    }

}
