/*
 * Closes the lock screen's settings popup when clicked. Nothing happens if the screen has no
 * settings popup.
 */
package com.simple.media;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final PlayLockScreen screen;

    ToggleClickListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (null != screen.settingLayout) {
            screen.settingLayout.dismiss();
        }
    }
}
