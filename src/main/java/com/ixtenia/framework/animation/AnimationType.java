package com.ixtenia.framework.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Attention effects; each call gives a fresh animator.
 */
public enum AnimationType {
	Shake;

	public BaseAnimator createAnimator() {
		return new BaseAnimator() {
			/**
			 * Shakes sideways, 25 px at most, settling back to its place.
			 */
			@Override
			protected void prepareAnimators(View target) {
				getAnimatorSet().play(ObjectAnimator.ofFloat(target, "translationX",
						0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(duration));
			}
		};
	}
}
