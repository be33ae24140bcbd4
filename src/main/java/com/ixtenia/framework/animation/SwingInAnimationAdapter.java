/*
 * Supplies one animator per list item that moves it from the parent's right edge back to its
 * resting place.
 */
package com.ixtenia.framework.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 列表项从右侧滑入动画
 */
public class SwingInAnimationAdapter extends BaseAnimationAdapter {

	public SwingInAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	protected Animator createAnimator(ViewGroup parent, View itemView) {
		// The start offset is the parent's width in pixels; for example, 1080 makes the item start
		// just beyond the right edge. A parent not yet laid out has width 0, so the item does not
		// move.
		return ObjectAnimator.ofFloat(itemView, "translationX", parent.getWidth(), 0);
	}
}
