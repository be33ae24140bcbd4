/*
 * Whenever focus moves anywhere in the popup content's view tree, installs the BACK key listener
 * on the newly focused view; bindKeyListener ignores a null new focus.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import android.view.ViewTreeObserver;

class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    final AnimatedPopupWindow popup;

    FocusChangeListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        AnimatedPopupWindow.applyKeyListener(popup, newFocus);
    }
}
