/*
 * Drives the fade of TEDBmob's header view from the list's scroll. Each scroll event computes
 * owner.currentAlpha from getScrollOffset and the header height, then hands it to
 * updateHeaderAlpha.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.AbsListView;

class ListScrollListener
	implements android.widget.AbsListView.OnScrollListener
{

	final TEDBmob owner;

	ListScrollListener(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k)
	{
		float max = 1.0F;
		if (owner.headerView != null)
		{
			if (owner.headerHeight == 0)
				owner.headerHeight = owner.headerView.getMeasuredHeight();
			owner.currentAlpha = 0.0F;
			// Fade the header in once the list has scrolled past a quarter of its height
			int l = owner.getScrollOffset() - owner.headerHeight / 4;
			if (l <= 0)
				owner.currentAlpha = 0.0F;
			else
			if (i <= 0 && l <= owner.headerHeight)
			{
				// Example: with headerHeight 400 and offset 150, l = 50 and f = 50 / 100 = 0.5. An
				// offset of 300 gives f = 2, which is clamped to 1.
				float f = Float.valueOf(l) / Float.valueOf(owner.headerHeight / 4);
				float alpha = !(f >= 1.0F) ? f : max;
				owner.currentAlpha = alpha;
			} else
			{
				// Reached when the first visible position is above 0 or l exceeds headerHeight.
				owner.currentAlpha = 1.0F;
			}
			owner.updateHeaderAlpha(owner.currentAlpha);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i)
	{
	}
}
