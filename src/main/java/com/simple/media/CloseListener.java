/*
 * Closes the lock screen when a widget reports that it has finished, by calling exitScreen on the
 * PlayLockScreen it was built with.
 */
package com.simple.media;

import com.ixtenia.widget.SimpleCallback;

class CloseListener implements SimpleCallback {
    final PlayLockScreen screen;

    CloseListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        screen.exitScreen();
    }
}
