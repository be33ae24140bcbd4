/*
 * Caches the six child views of one feed row, so FeedListAdapter looks them up once per inflated
 * view instead of on every bind.
 */
package com.ixtenia.voaenglish.more;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class FeedViewHolder {
    TextView contentView;
    TextView nickView;
    TextView timeView;
    TextView replyView;
    SmartRoundImageView avatarView;
    SmartRoundImageView picView;
    final FeedListAdapter adapter;
    public FeedViewHolder(FeedListAdapter adapter) {
        this.adapter = adapter;
    }
}
