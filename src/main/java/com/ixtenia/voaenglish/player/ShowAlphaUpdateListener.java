/*
 * On each frame of the show fade, copies the animated value into the activity window alpha,
 * dimming it from 1 toward alphaDim over 360 ms.
 */
package com.ixtenia.voaenglish.player;

import android.animation.ValueAnimator;

class ShowAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedPopupWindow popup;

    ShowAlphaUpdateListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float a = (Float) animation.getAnimatedValue();
        AnimatedPopupWindow.applyWindowAlpha(popup, a);
    }
}
