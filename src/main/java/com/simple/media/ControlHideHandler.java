/*
 * Hides the controls of a LockControlView when message 10 arrives. LockControlView.onClick posts
 * that message 3000 ms after each click. This class only reads the owner's package-private fields.
 */
package com.simple.media;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.util.PrefKeys;
import com.ixtenia.voaenglish.util.PrefsUtil;
import com.ixtenia.voaenglish.util.ViewUtil;

class ControlHideHandler extends Handler {
    final LockControlView owner;

    ControlHideHandler(LockControlView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Collapses the main panel, the settings panel and the close button together. The
            // toolbar background is cleared only when BG_MODE is 0, so a nonzero mode keeps its
            // overlay after the hide.
            case 10:
                owner.mainPanel.setVisibility(View.GONE);
                owner.settingsPanel.setVisibility(View.GONE);
                owner.closeButton.setVisibility(View.GONE);
                if (PrefsUtil.get(PrefKeys.BG_MODE, 0) == 0) {
                    ViewUtil.setBackgroundColor(owner.toolbar, 0);
                }
                break;
        }

        super.handleMessage(msg);
    }
}
