/*
 * Asks the lock screen's lyric view to refresh when the user confirms the dialog.
 */
package com.simple.media;

import com.ixtenia.widget.OnConfirmListener;

class RefreshListener implements OnConfirmListener {
    final PlayLockScreen screen;

    RefreshListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onConfirm() {
        screen.lyricView.refresh();
    }
}
