/*
 * Hides the player's control panel with GONE, so it also stops taking layout space until something
 * makes it visible again.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

/**
 * Hide the control
 */
class HideViewListener implements View.OnClickListener {
    final BasePlayerActivity player;

    HideViewListener(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.controlPanel.setVisibility(View.GONE);
    }
}
