package com.ixtenia.framework.animation;

/**
 * Dialog entrance effects; each call gives a fresh animator.
 */
public enum EffectType {
	Slidetop, FlipIn;

	public BaseAnimator getAnimator() {
		return this == FlipIn ? new FlipInAnimator() : new SlideInFromTopAnimator();
	}
}
