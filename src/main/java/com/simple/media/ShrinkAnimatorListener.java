/*
 * Fixes a view at 0.7 times the given scale when a shrink animation stops. When the animation
 * ends, it starts the screen's scale-up animator, chaining shrink into expand.
 */
package com.simple.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

class ShrinkAnimatorListener extends AnimatorListenerAdapter {
    private final float scale;
    private final View target;
    final PlayLockScreen screen;

    ShrinkAnimatorListener(PlayLockScreen screen, View target, float scale) {
        this.screen = screen;
        this.target = target;
        this.scale = scale;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Cancel and end leave the same scale, so a cancelled shrink does not stop halfway. For
        // example, scale 1.0 gives 0.7.
        ViewPropertyCompat.setScaleX(target, 0.7f * scale);
        ViewPropertyCompat.setScaleY(target, 0.7f * scale);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewPropertyCompat.setScaleX(target, 0.7f * scale);
        ViewPropertyCompat.setScaleY(target, 0.7f * scale);
        // The new animator is stored on the screen before it starts, so the screen holds the
        // running scale-up. A platform ValueAnimator also calls onAnimationEnd after a cancel.
        screen.secondaryAnimator = screen.createScaleUpAnimator(target);
        screen.secondaryAnimator.start();
    }
}
