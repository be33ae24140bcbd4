/*
 * Drops a view into place from 300 pixels above while fading it in. The fade runs 1.5 times as
 * long as the slide.
 */
package com.ixtenia.framework.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class SlideInFromTopAnimator extends BaseAnimator {

	@Override
	protected void prepareAnimators(View target) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(target, "translationY", -300, 0).setDuration(duration),
				ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration * 3 / 2));
	}
}
