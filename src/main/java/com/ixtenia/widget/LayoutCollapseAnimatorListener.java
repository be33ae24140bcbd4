/*
 * Animator listener for collapsing a CustomRelativeLayout: at the start it shows the layout, and
 * at the end it clears the animating flag and hides the layout.
 */
package com.ixtenia.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixtenia.framework.ViewPropertyCompat;

class LayoutCollapseAnimatorListener extends AnimatorListenerAdapter {

	LayoutCollapseAnimatorListener(final CustomRelativeLayout layout) {
		super();
		this.layout = layout;
	}

	final CustomRelativeLayout layout;

	@Override
	public void onAnimationStart(final Animator animation) {
		super.onAnimationStart(animation);
		// Resets the first child's Y translation to 0 before the animation runs, so the child
		// begins untranslated.
		ViewPropertyCompat.setTranslationY(layout.getChildAt(0), 0);
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		super.onAnimationEnd(animation);
		layout.animating = false;
		// GONE also removes the layout from layout passes, not just from drawing.
		layout.setVisibility(View.GONE);
	}
}
