/*
 * Click handler that opens the player's Zhen choice dialog through showZhenDialog.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final BasePlayerActivity player;

    StartClickListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.showZhenDialog();
    }
}
