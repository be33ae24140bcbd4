/*
 * Animator listener that fixes a view's final scale when an expand animation stops.
 */
package com.simple.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

class ExpandAnimatorListener extends AnimatorListenerAdapter {
    private final float scale;
    private final View target;
    final PlayLockScreen screen;

    ExpandAnimatorListener(PlayLockScreen screen, View target, float scale) {
        this.screen = screen;
        this.target = target;
        this.scale = scale;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // The view gets the same end scale whether the animation is cancelled or runs out. scale ×
        // 10/7 undoes ShrinkAnimatorListener's 0.7 factor: with scale 0.7 the view returns to 1.0,
        // and with scale 1.0 it ends at about 1.43.
        ViewPropertyCompat.setScaleX(target, scale * 10f / 7f);
        ViewPropertyCompat.setScaleY(target, scale * 10f / 7f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewPropertyCompat.setScaleX(target, scale * 10f / 7f);
        ViewPropertyCompat.setScaleY(target, scale * 10f / 7f);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
