/*
 * Binds the host CommentFragment's comment list to list rows: the count follows fragment.comments,
 * and each row shows the author's display name, a one-based floor number, a friendly time, the
 * trimmed text and a round avatar. Each row is recycled through a CommentViewHolder2 kept in the
 * view's tag. The list is read from the fragment on every call, so after changing it the
 * fragment's handler only has to call notifyDataSetChanged.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.SmartRoundImageView;

class CommentAdapter extends BaseAdapter {

	final CommentFragment fragment;

	CommentAdapter(CommentFragment f) {
		this.fragment = f;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows show before the first load.
		return fragment.comments != null ? fragment.comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean; code that needs the bean reads
		// fragment.comments.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommentViewHolder2 holder = null;

		// Rows are inflated and their views looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.list_comment_item, null);
			holder = new CommentViewHolder2(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.avatar_name_textview);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.timeView = (TextView) convertView.findViewById(R.id.publish_time);
			holder.floorView = (TextView) convertView.findViewById(R.id.comment_number_view);
			holder.avatarView = (SmartRoundImageView) convertView.findViewById(R.id.comment_avatar_view);
			holder.avatarView.setOval(true);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}

		// show the nickname, falling back to the user name
		if (AppUtils.isNotBlank(fragment.comments.get(position).getUserInfo().getNick())) {
			holder.nameView.setText(fragment.comments.get(position).getUserInfo().getNick());
		} else {
			holder.nameView.setText(fragment.comments.get(position).getUserInfo().getUsername());
		}

		// Floors count from one: position 0 is labelled floor 1.
		holder.floorView.setText(fragment.translate("[" + (position + 1) + "楼]"));

		holder.timeView.setText(fragment.translate(AppUtils.formatFriendlyTime(fragment.comments.get(position).getCreatedAt())));

		holder.contentView.setText(fragment.translate(fragment.comments.get(position).getComment().trim()));

		holder.avatarView.setImageUrlHead(fragment.comments.get(position).getUserInfo().getAvatar());
		return convertView;
	}

}
