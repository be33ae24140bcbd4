/*
 * On each frame of the dismiss fade, copies the animated float straight into the activity window
 * alpha, so the window brightens from alphaDim toward 1 over 320 ms.
 */
package com.ixtenia.voaenglish.player;

import android.animation.ValueAnimator;

class DismissAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedPopupWindow popup;

    DismissAlphaUpdateListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float a = (Float) animation.getAnimatedValue();
        AnimatedPopupWindow.applyWindowAlpha(popup, a);
    }
}
