/*
 * Satisfies the Callback interface with a load-more handler that does nothing when called.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.framework.widget.Callback;

/**
 * 空的回调 
 */
class NoOpCallback implements Callback {
    final DiscoverFragment fragment;

    NoOpCallback(DiscoverFragment d) {
        this.fragment = d;
    }

    @Override
    public void onLoadMore() {
    }
}
