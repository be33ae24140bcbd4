/*
 * Brings a view in by turning it from 90° to 0° about its vertical axis while scaling from 0 to
 * full size. It fades in at the same time.
 */
package com.ixtenia.framework.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 转入动画
 * 
 */

public class FlipInAnimator extends BaseAnimator {

	@Override
	protected void prepareAnimators(View target) {
		// With the default 700 ms, rotation and scaling end at 700 ms and the fade ends at 1050
		// ms.
		getAnimatorSet().playTogether(

		ObjectAnimator.ofFloat(target, "rotationY", 90, 88, 88, 45, 0).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", 0, 0.4f, 0.8f, 1).setDuration(duration * 3 / 2),
				ObjectAnimator.ofFloat(target, "scaleX", 0, .5f, .9f, .9f, 1).setDuration(duration),
				ObjectAnimator.ofFloat(target, "scaleY", 0, .5f, .9f, .9f, 1).setDuration(duration));

	}
}
