package com.ixtenia.framework.widget;

/**
 * Told by a {@link SwipRefreshLayout} that its list reached the end and more should be loaded.
 */
public interface Callback {
	public void onLoadMore();
}
