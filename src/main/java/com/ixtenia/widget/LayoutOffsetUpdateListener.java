/*
 * Update listener that passes each animated value, which must be a Float, to
 * CustomRelativeLayout.applyOffset for the given layout.
 */
package com.ixtenia.widget;

import android.animation.ValueAnimator;

class LayoutOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final CustomRelativeLayout layout;

	LayoutOffsetUpdateListener(final CustomRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		CustomRelativeLayout.applyOffset(layout, (Float) animation.getAnimatedValue());
	}
}
