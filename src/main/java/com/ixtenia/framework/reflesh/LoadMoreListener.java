package com.ixtenia.framework.reflesh;

/**
 * Told by a {@link RefreshLayout} that its list was pulled up at its end.
 */
public interface LoadMoreListener {
    public void onLoadMore();
}
