/*
 * Holds the row views that CommentAdapter looks up once per inflated row, stored in the row's tag
 * so recycled rows skip findViewById.
 */
package com.ixtenia.voaenglish.comment;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class CommentViewHolder2 {
	TextView nameView, timeView, contentView, floorView;

	final CommentAdapter adapter;

	public CommentViewHolder2(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	SmartRoundImageView avatarView;
}
