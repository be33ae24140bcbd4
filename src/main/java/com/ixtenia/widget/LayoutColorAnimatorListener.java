/*
 * Update listener that paints a CustomRelativeLayout's background with each animated value, which
 * must be an Integer colour or the cast throws.
 */
package com.ixtenia.widget;

import android.animation.ValueAnimator;

class LayoutColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final CustomRelativeLayout layout;

	LayoutColorAnimatorListener(final CustomRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		layout.setBackgroundColor((Integer) animation.getAnimatedValue());
	}
}
