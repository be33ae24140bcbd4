package com.ixtenia.widget;

import android.view.View;

/**
 * Provides the scrollable view.
 */
public interface ScrollableViewProvider {
	
	/**
	 * Find a scrollable view.
	 */
	public View getScrollView();
	
}
