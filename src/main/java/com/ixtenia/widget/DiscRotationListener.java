/*
 * Copies each frame's animated value into the disc view's startAngle. The animator must produce
 * Float values, or the cast throws.
 */
package com.ixtenia.widget;

import android.animation.ValueAnimator;

class DiscRotationListener implements ValueAnimator.AnimatorUpdateListener
{
	final PlayerDiscView discView;

	DiscRotationListener(final PlayerDiscView playerDiscView)
	{
		this.discView = playerDiscView;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animator)
	{
		this.discView.startAngle = (Float) animator.getAnimatedValue();
	}
}
