/*
 * Adapter wrapper whose items slide up into place. The per-item delay and duration are fixed at
 * construction and returned by the getItemDelay and getDuration overrides.
 */
package com.ixtenia.framework.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 列表项加入动画
 * 
 */
public class SlideInFromBottomAdapter extends BaseAnimationAdapter {
	private final long delay;
	private final long duration;

	public SlideInFromBottomAdapter(BaseAdapter baseAdapter) {
		// The defaults are a 100 ms stagger between items and a 300 ms slide.
		this(baseAdapter, 100, 300);
	}

	public SlideInFromBottomAdapter(BaseAdapter baseAdapter, long delay, long duration) {
		super(baseAdapter);
		this.delay = delay;
		this.duration = duration;
	}

	@Override
	protected long getItemDelay() {
		return delay;
	}

	@Override
	protected long getDuration() {
		return duration;
	}

	@Override
	protected Animator createAnimator(ViewGroup parent, View itemView) {
		// Each item starts 500 pixels below its slot and moves up to its laid-out position.
		return ObjectAnimator.ofFloat(itemView, "translationY", 500, 0);
	}
}
