/*
 * Feeds the fragment's comment list to a list view. Each row is built from the comment item
 * layout, and its views are cached in a CommentViewHolder kept as the row's tag. Every bound text
 * is read from the fragment's comments list by position and passed through the fragment's
 * translate before it is shown.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.SmartRoundImageView;

class CommentsAdapter extends BaseAdapter {
	final CommentListFragment fragment;

	CommentsAdapter(CommentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested before comments arrive.
		return (fragment.comments != null) ? fragment.comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the comment, so callers must look the comment up in the
		// fragment's list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Only a fresh row inflates the layout and looks up its views; a recycled row gets its
		// holder back from the tag set below.
		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.comment_item,
					null);
			holder = new CommentViewHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_text_view);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.comment_text_view);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.date_text_view);
			holder.floorText = (TextView) convertView
					.findViewById(R.id.floor_text_view);
			holder.avatarView = (SmartRoundImageView) convertView
					.findViewById(R.id.header_img);
			holder.avatarView.setOval(true);

			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// The nickname is shown when it is not blank; otherwise the username is shown.
		if (AppUtils.isNotBlank((Object) fragment.comments.get(position).getUserInfo().getNick())) {
			holder.nameText.setText(fragment.comments.get(position).getUserInfo()
					.getNick());
		} else {
			holder.nameText.setText(fragment.comments.get(position).getUserInfo()
					.getUsername());
		}

		// Floor labels count from one, so position 2 gives "[3楼]".
		holder.floorText.setText(fragment.translate("[" + (position + 1) + "楼]"));
		holder.timeText.setText(fragment.translate(AppUtils
				.formatFriendlyTime(fragment.comments.get(position).getCreatedAt())));

		holder.commentText.setText(fragment.translate(fragment.comments.get(position).getComment()
				.trim()));

		holder.avatarView.setImageUrlHead(fragment.comments.get(position).getUserInfo()
				.getAvatar());
		return convertView;

	}
}
