package com.ixtenia.framework.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ixtenia.framework.ViewPropertyCompat;

/**
 * 列表菜肴显示动画基类</p>
 * 
 */
public abstract class AnimationAdapter extends WrapperAdapter {

	/**
	 * All timings are in milliseconds: 150 before the first item, 100 between items and 300 per
	 * item animation.
	 */
	private boolean animationEnabled = true;
	private long initialDelay = 150;
	private long itemDelay = 100;
	private long duration = 300;

	/**
	 * Animations are keyed by the item view's hashCode, so a recycled view ends its previous
	 * animation before reuse.
	 */
	private final SparseArray<Animator> runningAnimations = new SparseArray<Animator>();

	private boolean skipAnimation; // 是否跳过动画，用于链式动画调用时以免动画重复

	private long startTime = -1;
	private int firstAnimatedPosition = -1;
	private int lastAnimatedPosition = -1;

	/**
	 * A wrapped AnimationAdapter is told to skip its own animation. This adapter pulls that
	 * adapter's animators in startAnimation instead, so each item animates once.
	 */
	public AnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
		if (baseAdapter instanceof AnimationAdapter) {
			// 跳过嵌套动画的连带效应
			((AnimationAdapter) baseAdapter).setSkipAnimation(true);
		}
	}

	protected long getInitialDelay() {
		return initialDelay;
	}

	public void setInitialDelay(long initialDelay) {
		this.initialDelay = initialDelay;
	}

	protected long getItemDelay() {
		return itemDelay;
	}

	protected long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// calculateStartDelay reads the list's visible range, so setListView must be called first.
		if (!skipAnimation) {
			if (getListView() == null) {
				throw new IllegalStateException(
						"Call setListView() on this AnimationAdapter before setAdapter()!");
			}

			if (convertView != null) {
				// 如果存在则取消之前的动画
				cancelRunningAnimation(convertView);
			}
		}
		// 通过继承类获取列表视图
		View view = super.getView(position, convertView, parent);
		if (!skipAnimation) {
			// 触发动画
			animateItemIfNeeded(position, view, parent);
		}
		return view;
	}

	private void animateItemIfNeeded(int position, View view, ViewGroup parent) {
		boolean gridViewHasYetToBeMeasured = this.getListView() instanceof GridView && parent.getHeight() == 0;
		// Only positions past the last animated one animate, so scrolling back does not replay. A
		// GridView of height 0 is not measured yet and is skipped.
		if (position > lastAnimatedPosition && animationEnabled && !gridViewHasYetToBeMeasured) {
			if (firstAnimatedPosition == -1) {
				// 动画开始
				firstAnimatedPosition = position;
			}

			startAnimation(parent, view);
			lastAnimatedPosition = position;
		}
	}

	private void cancelRunningAnimation(View view) {
		int hashCode = view.hashCode();
		Animator animator = runningAnimations.get(hashCode);
		if (animator != null) {
			animator.end();
			runningAnimations.remove(hashCode);
		}
	}

	/**
	 * 用于生成动画
	 */
	public abstract Animator[] getAnimators(ViewGroup parent, View view);

	/**
	 * The order is this adapter's animators, then the wrapped adapter's, with the fade last. The
	 * result is one longer than both inputs together.
	 */
	private Animator[] concatAnimators(Animator[] first, Animator[] second, Animator last) {
		Animator[] all = new Animator[first.length + second.length + 1];
		int index = 0;
		for (Animator animator : second) {
			all[index++] = animator;
		}
		for (Animator animator : first) {
			all[index++] = animator;
		}
		all[all.length - 1] = last;
		return all;
	}

	/**
	 * startTime is fixed at the first animated item and anchors every later delay.
	 */
	private void startAnimation(ViewGroup parent, View view) {
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		}

		// Reset the view to alpha 0 in case that the Animation happens not
		// immediately (because of a set initial delay or something else).
		// Otherwise the View is displayed until the animation gets started.
		ViewPropertyCompat.setAlpha(view, 0);

		Animator[] childAnimators;
		if (decoratedAdapter instanceof AnimationAdapter) {
			childAnimators = ((AnimationAdapter) decoratedAdapter).getAnimators(parent, view);
		} else {
			childAnimators = new Animator[] {};
		}
		Animator[] animators = getAnimators(parent, view);
		Animator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

		Animator[] allAnimators = concatAnimators(childAnimators, animators, alphaAnimator);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(allAnimators);
		animatorSet.setStartDelay(calculateStartDelay());
		animatorSet.setDuration(getDuration());
		animatorSet.start();

		int id = view.hashCode();
		runningAnimations.put(id, animatorSet);
	}

	@SuppressLint("NewApi")
	private long calculateStartDelay() {
		long calculatedDelay;
		if (getListView().getLastVisiblePosition() - getListView().getFirstVisiblePosition() + 1 < lastAnimatedPosition
				- firstAnimatedPosition) {
			// If the number of visible elements is less than the number of
			// already animated elements (the for-loop in ListView#layoutChildren() iterates one more time after trying
			// to animate the element at lastVisibleItem), then the last item
			// was added on top of the list (this is also true for GridViews).
			calculatedDelay = getItemDelay();
			// With 3 columns and lastAnimatedPosition 4, this adds (5 % 3) × 100 = 200 ms, for a
			// 300 ms total.
			if (getListView() instanceof GridView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Also delay the animations when elements are added to the
				// bottom if there are multiple columns.
				calculatedDelay += ((lastAnimatedPosition + 1) % ((GridView) getListView()).getNumColumns()) * getItemDelay();
			}
		} else {
			// The normal case is that the last animated position is N - 1,
			// where N is the number of visible items. So the item after the
			// last visible item gets animated:
			long startTime = this.startTime + getInitialDelay();
			// lastAnimatedPosition is updated only after this runs. Starting at item 0, item 0
			// sees -1, so delaySum is 0 and its delay is about 150 ms. Items 1 and 2 get 250 ms
			// and 350 ms after startTime.
			long delaySum = (lastAnimatedPosition - firstAnimatedPosition + 1) * getItemDelay();
			calculatedDelay = (startTime + delaySum) - System.currentTimeMillis();
		}

		// A negative delay means the scheduled time has passed, so the clamp starts the animation
		// at once.
		return Math.max(0, calculatedDelay);
	}

	public void setSkipAnimation(boolean skipAnimation) {
		this.skipAnimation = skipAnimation;
	}
}
