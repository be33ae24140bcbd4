/*
 * Hosts one navigator view and relays the pager's scroll, selection and scroll-state callbacks to
 * it. setNavigator clears all children before adding the new one to fill the frame, so the
 * navigator set last replaces any earlier one. Page events that arrive before any navigator is set
 * are dropped.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a navigator (CommonNavigator, CircleNavigator) and hands it the pager's page events.
 */
public class MagicIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {
	private ViewPager.OnPageChangeListener navigator;

	public MagicIndicator(Context context) {
		super(context);
	}

	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNavigator(ViewPager.OnPageChangeListener navigator) {
		this.navigator = navigator;
		removeAllViews();
		// The cast needs the navigator to be a View as well as a page listener; otherwise it
		// throws ClassCastException.
		addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (navigator != null)
			navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		if (navigator != null)
			navigator.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (navigator != null)
			navigator.onPageScrollStateChanged(state);
	}
}
