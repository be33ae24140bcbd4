/*
 * Wraps a list adapter and returns an empty animator array, so items get no animation beyond what
 * the superclass adds.
 */
package com.ixtenia.framework.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 列表项淡入动画：只用 AnimationAdapter 自带的透明度渐变
 */
public class AlphaInAnimationAdapter extends AnimationAdapter {

	public AlphaInAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	public Animator[] getAnimators(ViewGroup parent, View view) {
		return new Animator[0];
	}
}
