/*
 * Copies each animated value into the X and Y scale of one view. The animator must produce Float
 * values. An update does the same work as FadeUpdateListener.
 */
package com.simple.media;

import android.animation.ValueAnimator;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View target;
    final PlayLockScreen screen;

    ScaleUpdateListener(PlayLockScreen screen, View target) {
        this.screen = screen;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewPropertyCompat.setScaleX(target, (float) animation.getAnimatedValue());
        ViewPropertyCompat.setScaleY(target, (float) animation.getAnimatedValue());
    }
}
