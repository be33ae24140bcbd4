/*
 * Sends the ENTER broadcast, using the lock screen as its Context, and then exits the screen. The
 * broadcast goes out before the screen is torn down.
 */
package com.simple.media;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final PlayLockScreen screen;

    ExitClickListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        PlayerActions.enter(screen);
        screen.exitScreen();
    }
}
