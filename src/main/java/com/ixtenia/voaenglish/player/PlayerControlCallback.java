/*
 * Empty-state listener whose primary action reloads the player's content through initContent; the
 * secondary action does nothing.
 */
package com.ixtenia.voaenglish.player;

import com.ixtenia.widget.EmptyStateListener;

class PlayerControlCallback implements EmptyStateListener {
    final BasePlayerActivity player;

    PlayerControlCallback(BasePlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onPrimaryAction() {
        player.initContent();
    }

    @Override
    public void onSecondaryAction() {
    }
}
