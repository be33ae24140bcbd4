/*
 * Click handler that starts study mode 1 on the player when its view is clicked.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class PlayModeOneListener implements View.OnClickListener {
    final BasePlayerActivity player;

    PlayModeOneListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.startStudyMode(1);
    }
}
