/*
 * Shows the refresh spinner on the discover fragment and then starts loadData(false).
 */
package com.ixtenia.voaenglish.comment;

/**
 * 刷新view
 */
class RefreshRunnable implements Runnable {
    final DiscoverFragment fragment;

    RefreshRunnable(DiscoverFragment d) {
        this.fragment = d;
    }

    @Override
    public void run() {
        fragment.refreshLayout.startRefreshing();
        fragment.loadData(false);
    }
}
