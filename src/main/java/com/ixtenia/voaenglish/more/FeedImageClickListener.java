/*
 * Set by FeedListAdapter on each feed picture. onClick is empty, so tapping a picture does
 * nothing.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class FeedImageClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;

    FeedImageClickListener(FeedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
