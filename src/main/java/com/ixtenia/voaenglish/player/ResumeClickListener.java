/*
 * Click handler that toggles playback, passing the player's current singleLoop flag and true to
 * togglePlay.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class ResumeClickListener implements View.OnClickListener {
    final BasePlayerActivity player;

    ResumeClickListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.togglePlay(player.singleLoop, true);
    }
}
