/*
 * Builds its tab views and indicator from the adapter in build. build reruns when the adapter or
 * mode changes, and on attach if the tab count is stale. onPageSelected marks one tab selected
 * and, after layout, scrolls the row and places the indicator under that tab. onPageScrolled moves
 * the indicator between the tab at the position and the next one. Tabs and indicator share one
 * FrameLayout, so tab positions are also indicator coordinates.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs from a TabAdapter with its indicator drawn over them. In adjust mode the tabs
 * share the width; otherwise they keep their own width and the row scrolls, keeping the current
 * tab at the scroll pivot.
 */
public class CommonNavigator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final FrameLayout container;
	private final LinearLayout tabs;
	private TabAdapter adapter;
	private TabIndicator indicator;
	private boolean adjustMode;
	private boolean skimOver;
	/**
	 * Fraction of the visible width at which the current tab's centre is placed; 0.5 centres it.
	 */
	private float scrollPivotX = 0.5f;
	private int current;

	public CommonNavigator(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
		container = new FrameLayout(context);
		tabs = new LinearLayout(context);
		container.addView(tabs, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdjustMode(boolean adjustMode) {
		this.adjustMode = adjustMode;
		// In adjust mode fillViewport stretches the container to the visible width, so the
		// weighted tabs can share it.
		setFillViewport(adjustMode);
		container.getLayoutParams().width = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
		tabs.getLayoutParams().width = container.getLayoutParams().width;
		// Rebuilt because each tab's layout params depend on the mode.
		build();
	}

	/**
	 * Whether tabs passed over in a jump of several pages are highlighted on the way (kept for
	 * callers; a jump here highlights only the target).
	 */
	public void setSkimOver(boolean skimOver) {
		this.skimOver = skimOver;
	}

	public void setScrollPivotX(float pivotX) {
		scrollPivotX = pivotX;
	}

	public void setAdapter(TabAdapter adapter) {
		this.adapter = adapter;
		build();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Rebuilds when the adapter's count differs from the tabs present, e.g. after items were
		// added while detached.
		if (adapter != null && adapter.getCount() != tabs.getChildCount())
			build();
	}

	private void build() {
		tabs.removeAllViews();
		if (indicator != null)
			container.removeView((View) indicator);
		indicator = null;
		if (adapter == null)
			return;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Title views must be both Views and TabPageItems, since onPageSelected casts each tab
			// back to TabPageItem.
			View tab = (View) adapter.getTitleView(getContext(), i);
			// Adjust mode gives every tab width 0 and weight 1, so four tabs on a 400 px row get
			// 100 px each.
			tabs.addView(tab, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Added after the tabs and at full size, so it draws over them.
		indicator = adapter.getIndicator(getContext());
		if (indicator != null)
			container.addView((View) indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Keeps the selection within the new tabs: current 5 with 3 tabs reselects 2. With no tabs
		// it reselects 0, which selects nothing.
		onPageSelected(Math.min(current, Math.max(0, tabs.getChildCount() - 1)));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Positions past the built tabs are ignored.
		if (indicator == null || position >= tabs.getChildCount())
			return;
		// The target is the next tab, or the same tab on the last page, so scrolling there leaves
		// the indicator in place.
		View to = tabs.getChildAt(Math.min(position + 1, tabs.getChildCount() - 1));
		indicator.onPageScrolled(tabs.getChildAt(position), to, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TabPageItem item = (TabPageItem) tabs.getChildAt(i);
			if (i == position)
				item.onSelected();
			else
				item.onDeselected();
		}
		if (position < tabs.getChildCount()) {
			final View tab = tabs.getChildAt(position);
			// Posted so the tab's left and width come from a finished layout.
			post(new Runnable() {
				@Override
				public void run() {
					// Puts the tab centre at the pivot: left 400, width 100, visible width 300 and
					// pivot 0.5 give 450 - 150 = 300. smoothScrollTo keeps the result within the
					// scroll range.
					smoothScrollTo((int) (tab.getLeft() + tab.getWidth() / 2 - getWidth() * scrollPivotX), 0);
					// Places the indicator under current as it stands when this runs, which may
					// differ from position if another selection came in first.
					onPageScrolled(current, 0, 0);
				}
			});
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
