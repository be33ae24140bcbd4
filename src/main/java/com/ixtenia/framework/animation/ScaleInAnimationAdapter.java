/*
 * Supplies one animator per list item, scaling both axes from 0.8 up to 1 at the same time.
 */
package com.ixtenia.framework.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 列表项放大显示动画：从 0.8 倍放大到原大小
 */
public class ScaleInAnimationAdapter extends BaseAnimationAdapter {

	public ScaleInAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	protected Animator createAnimator(ViewGroup parent, View itemView) {
		AnimatorSet set = new AnimatorSet();
		// Both axes run in one set, so the item grows evenly. No duration is set here.
		set.playTogether(ObjectAnimator.ofFloat(itemView, "scaleX", 0.8f, 1),
				ObjectAnimator.ofFloat(itemView, "scaleY", 0.8f, 1));
		return set;
	}
}
