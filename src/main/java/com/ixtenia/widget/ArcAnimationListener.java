/*
 * Animation listener for an ArcLayout that ignores start and repeat events and, on end, schedules
 * ArcAnimationEndTask only when restartOnEnd was set.
 */
package com.ixtenia.widget;

import android.view.animation.Animation;

class ArcAnimationListener implements Animation.AnimationListener {

	final ArcLayout layout;
	private final boolean restartOnEnd;

	ArcAnimationListener(final ArcLayout layout, final boolean restartOnEnd) {
		this.layout = layout;
		this.restartOnEnd = restartOnEnd;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (restartOnEnd) {
			// Posting with zero delay runs finishAnimation on a later pass of the layout's message
			// queue, after this end callback has returned.
			layout.postDelayed(new ArcAnimationEndTask(this), 0);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
