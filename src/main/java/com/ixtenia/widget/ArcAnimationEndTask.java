/*
 * Runnable that, when run, calls finishAnimation on the ArcLayout held by the given arc animation
 * listener.
 */
package com.ixtenia.widget;

class ArcAnimationEndTask implements Runnable {

	final ArcAnimationListener animationListener;

	ArcAnimationEndTask(final ArcAnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	@Override
	public void run() {
		animationListener.layout.finishAnimation();
	}

}
