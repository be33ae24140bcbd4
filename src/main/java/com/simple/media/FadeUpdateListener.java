/*
 * Copies each animated value of a ValueAnimator into the X and Y scale of one view. The animator
 * must produce Float values, or the cast fails.
 */
package com.simple.media;

import android.animation.ValueAnimator;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View target;
    final PlayLockScreen screen;

    FadeUpdateListener(PlayLockScreen screen, View target) {
        this.screen = screen;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewPropertyCompat.setScaleX(target, (float) animation.getAnimatedValue());
        ViewPropertyCompat.setScaleY(target, (float) animation.getAnimatedValue());
    }
}
