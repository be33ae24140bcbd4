/*
 * Base for one-shot view animations. Subclasses add animators to the shared AnimatorSet in
 * prepareAnimators and read duration, which defaults to 700 ms.
 */
package com.ixtenia.framework.animation;

import android.animation.AnimatorSet;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

public abstract class BaseAnimator {

	protected long duration = 700L;

	private AnimatorSet animatorSet;

	public AnimatorSet getAnimatorSet() {
		return animatorSet;
	}

	public BaseAnimator() {
		animatorSet = new AnimatorSet();
	}

	public void setDuration2(long duration) {
		this.duration = duration;
	}

	protected abstract void prepareAnimators(View target);

	/**
	 * The pivot is set first so that scale and rotation run around the view's centre. setDuration2
	 * must be called before this method to affect the animators built here.
	 */
	public void startAnimation(View target) {
		initPivot(target);
		prepareAnimators(target);
		animatorSet.start();
	}

	public void initPivot(View target) {
		// The pivot uses the measured size, so a view that has not been measured yet gets a pivot
		// of 0,0.
		ViewPropertyCompat.setPivotX(target, target.getMeasuredWidth() / 2.0f);
		ViewPropertyCompat.setPivotY(target, target.getMeasuredHeight() / 2.0f);
	}

}
