/*
 * Animator listener for expanding a CustomRelativeLayout: at the start it shifts the first child
 * down by the layout's translationOffset and shows the layout; at the end it only clears
 * animating, so the layout stays visible.
 */
package com.ixtenia.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

class LayoutExpandAnimatorListener extends AnimatorListenerAdapter {

	LayoutExpandAnimatorListener(final CustomRelativeLayout layout) {
		super();
		this.layout = layout;
	}

	final CustomRelativeLayout layout;

	@Override
	public void onAnimationStart(final Animator animation) {
		super.onAnimationStart(animation);
		ViewPropertyCompat.setTranslationY(layout.getChildAt(0),
				layout.translationOffset);
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		super.onAnimationEnd(animation);
		layout.animating = false;
	}
}
