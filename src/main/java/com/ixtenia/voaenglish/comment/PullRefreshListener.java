/*
 * Reloads the discover data with loadData(false) whenever the user pulls the refresh layout down.
 */
package com.ixtenia.voaenglish.comment;

/**
 * 下拉刷新回调
 */
class PullRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final DiscoverFragment fragment;

    PullRefreshListener(DiscoverFragment d) {
        this.fragment = d;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(false);
    }
}
