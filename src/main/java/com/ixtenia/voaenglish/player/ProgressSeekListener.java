/*
 * Seeks playback only when the user releases the seek bar; progress changes and touch starts are
 * ignored.
 */
package com.ixtenia.voaenglish.player;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BasePlayerActivity player;

    ProgressSeekListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // When the first lyric line has needLight 1, playback restarts at the current line rather
        // than at the thumb position; otherwise the line is looked up from the bar's progress. A
        // null or empty list takes the progress path.
        if (player.lrcList != null && player.lrcList.size() >= 1
                && player.lrcList.get(0).getNeedLight() == 1) {
            player.playAtLine(player.currentLine);
        } else {
            player.playAtLine(
                    player.findLineIndex(player.progressBar.getProgress()));
        }
    }

}
