package com.ixtenia.framework.viewpager;

import android.content.Context;

/**
 * Gives a CommonNavigator its tabs and the indicator under them (null for none).
 */
public abstract class TabAdapter {
	public abstract int getCount();

	public abstract TabIndicator getIndicator(Context context);

	/**
	 * @return a View that implements TabPageItem
	 */
	public abstract TabPageItem getTitleView(Context context, int position);
}
