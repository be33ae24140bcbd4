/*
 * Holds the views of one comment row so CommentsAdapter can refill a recycled row without looking
 * its child views up again.
 */
package com.ixtenia.voaenglish.comment;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class CommentViewHolder {
	final CommentsAdapter adapter;
	TextView nameText;
	TextView commentText;
	TextView timeText;
	TextView floorText;

	SmartRoundImageView avatarView;

	public CommentViewHolder(CommentsAdapter adapter) {
		this.adapter = adapter;
	}
}
