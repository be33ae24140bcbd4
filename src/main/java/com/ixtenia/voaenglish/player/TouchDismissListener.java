/*
 * Touch listener that dismisses the settings dialog on any touch of the view it is attached to. It
 * consumes the event, so the view's own touch handling does not run.
 */
package com.ixtenia.voaenglish.player;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final SettingsDialog dialog;

    TouchDismissListener(SettingsDialog paramSettingsDialog) {
        this.dialog = paramSettingsDialog;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        this.dialog.dismiss();
        return true;
    }
}
