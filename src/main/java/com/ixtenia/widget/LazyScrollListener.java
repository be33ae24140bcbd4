/*
 * Scroll-position events: reached bottom, reached top, or still in between.
 */
package com.ixtenia.widget;

public interface LazyScrollListener
{
	public void onReachBottom();

	public void onReachTop();

	public void onScrolling();
}
