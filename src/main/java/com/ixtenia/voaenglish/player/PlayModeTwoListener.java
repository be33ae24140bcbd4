/*
 * Click handler that starts study mode 2 on the player when its view is clicked.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class PlayModeTwoListener implements View.OnClickListener {
    final BasePlayerActivity player;

    PlayModeTwoListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.startStudyMode(2);
    }
}
