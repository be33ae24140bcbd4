/*
 * Click handler that starts study mode 0 on the player; the sibling listeners pass 1 and 2 for
 * their buttons.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class PlayModeOffListener implements View.OnClickListener {
    final BasePlayerActivity player;

    PlayModeOffListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.startStudyMode(0);
    }
}
