/*
 * Pins the activity window alpha to alphaDim when the show fade ends, so the final dim level is
 * exact even if the last frame stopped short of it.
 */
package com.ixtenia.voaenglish.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowAnimationEndListener extends AnimatorListenerAdapter {
    final AnimatedPopupWindow popup;

    ShowAnimationEndListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AnimatedPopupWindow.applyWindowAlpha(popup, popup.alphaDim);
    }
}
