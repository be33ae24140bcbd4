/*
 * Backs a ListView with conversation.feeds, reading that list on every call so rows reflect
 * whatever the activity last stored there. Each row is inflated once from item_feed, and its child
 * views are cached in a FeedViewHolder kept as the view's tag. Recycled views reuse that holder
 * and are rebound from the FeedBean at the same position. getItem and getItemId both return the
 * position, not the bean.
 */
package com.ixtenia.voaenglish.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.SmartRoundImageView;

class FeedListAdapter extends BaseAdapter {
    final FeedConversation conversation;

    /**
     * Built once from the context given to the constructor and reused for every new row.
     */
    private LayoutInflater inflater;

    public FeedListAdapter(FeedConversation conversation, Context context) {
        this.conversation = conversation;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return conversation.feeds != null ? conversation.feeds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself. Code needing the FeedBean must read conversation.feeds
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_feed, parent, false);
            holder = new FeedViewHolder(this);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.feed_content);
            holder.nickView = (TextView) convertView
                    .findViewById(R.id.feed_nick);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.feed_time);
            holder.replyView = (TextView) convertView
                    .findViewById(R.id.feed_reply);
            holder.avatarView = (SmartRoundImageView) convertView
                    .findViewById(R.id.feed_avatar);
            holder.picView = (SmartRoundImageView) convertView
                    .findViewById(R.id.feed_pic);
            // The oval shape is set only when the row is first built. Recycled rows keep it
            // because the same view object is reused.
            holder.avatarView.setOval(true);
            convertView.setTag(holder);
        } else {
            holder = (FeedViewHolder) convertView.getTag();
        }
        // Without a FeedBean or its user info, the avatar is cleared and the nick shows the
        // anonymous label.
        if (conversation.feeds.get(position) != null
                && conversation.feeds.get(position).getUserInfo() != null) {
            holder.avatarView.setImageUrl(conversation.feeds.get(position)
                    .getUserInfo().getAvatar());
            // A blank nick falls back to the username, so some name is shown whenever user info
            // exists.
            if (AppUtils.isNotBlank(conversation.feeds.get(position)
                    .getUserInfo().getNick())) {
                holder.nickView.setText(conversation.feeds.get(position)
                        .getUserInfo().getNick());
            } else {
                holder.nickView.setText(conversation.feeds.get(position)
                        .getUserInfo().getUsername());
            }
        } else {
            holder.avatarView.setImageDrawable(null);
            holder.nickView.setText(conversation.localize("匿名"));
        }

        // Both branches set visibility explicitly. A recycled row may have been hidden or shown by
        // an earlier feed. GONE also frees the picture's space in the layout.
        if (AppUtils.isNotBlank(conversation.feeds.get(position).getPic())) {
            holder.picView.setImageUrl(conversation.feeds.get(position).getPic());
            holder.picView.setVisibility(View.VISIBLE);
        } else {
            holder.picView.setVisibility(View.GONE);
        }


        // The time shows updatedAt when it is non-blank, else createdAt. Either one is passed
        // through AppUtils.formatFriendlyTime for display.
        if (AppUtils.isNotBlank(conversation.feeds.get(position)
                .getUpdatedAt())) {
            holder.timeView.setText(AppUtils
                    .formatFriendlyTime(conversation.feeds.get(position)
                            .getUpdatedAt()));
        } else {
            holder.timeView.setText(AppUtils
                    .formatFriendlyTime(conversation.feeds.get(position)
                            .getCreatedAt()));
        }

        // A non-blank reply is shown after a "回复:" (reply) label and a line break. Otherwise the
        // view is hidden, which also clears leftovers from a recycled row.
        if (AppUtils.isNotBlank(conversation.feeds.get(position).getReply())) {
            holder.replyView.setVisibility(View.VISIBLE);
            holder.replyView.setText("回复: \n"
                    + conversation.feeds.get(position).getReply());
        } else {
            holder.replyView.setVisibility(View.GONE);
        }

        holder.contentView.setText(conversation.feeds.get(position).getContent());

        // A new listener is made on every bind and replaces the one from the row's previous use.
        holder.picView.setOnClickListener(new FeedImageClickListener(this));

        return convertView;
    }
}
