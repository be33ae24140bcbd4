/*
 * Handles key events on the popup's views: BACK dismisses the popup only if dismissOnBack is set,
 * but is reported as consumed either way, so it is not passed on; every other key returns false.
 */
package com.ixtenia.voaenglish.player;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final AnimatedPopupWindow popup;

    BackKeyListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (popup.dismissOnBack) {
                    popup.dismiss();
                }
                consumed = true;
                break;
        }
        return consumed;
    }
}
