/*
 * Sets the activity window alpha to exactly 1 when the dismiss fade ends, so the window is left
 * fully opaque even if the last animated frame stopped short of it.
 */
package com.ixtenia.voaenglish.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissAnimationEndListener extends AnimatorListenerAdapter {
    final AnimatedPopupWindow popup;

    DismissAnimationEndListener(AnimatedPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        AnimatedPopupWindow.applyWindowAlpha(popup, 1);

    }
}
