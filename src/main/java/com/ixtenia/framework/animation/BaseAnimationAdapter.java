/*
 * Lets a subclass supply one animator per item view: getAnimators wraps the result of
 * createAnimator, given the list parent and the item view, in a one-element array.
 */
package com.ixtenia.framework.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 单个动画的列表动画基类
 */
public abstract class BaseAnimationAdapter extends AnimationAdapter {

	public BaseAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	protected abstract Animator createAnimator(ViewGroup parent, View itemView);

	@Override
	public Animator[] getAnimators(ViewGroup parent, View view) {
		return new Animator[] { createAnimator(parent, view) };
	}
}
