/*
 * Binds RecordActivity.records to list rows. getView reuses a row's RecordViewHolder through the
 * view tag. It then fills the picture, title, date, read count and checkbox from the record at
 * that position, and hands the holder to bindRecordItem for the rest. getItem and getItemId both
 * return the position itself, not the record.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.SmartRoundImageView;
import com.ixtenia.widget.TextDrawable;

class RecordListAdapter extends BaseAdapter {

	final RecordActivity activity;

	RecordListAdapter(RecordActivity recordActivity) {
		this.activity = recordActivity;
	}

	@Override
	public int getCount() {
		// A null records list counts as zero rows, so the list stays empty until RecordLoadTask
		// assigns it.
		return activity.records != null ? activity.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.listen_listitem_record, parent, false);
			holder = new RecordViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.readCountView = (TextView) convertView
					.findViewById(R.id.read_count);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.sub_title);
			holder.picView = (SmartRoundImageView) convertView
					.findViewById(R.id.icon);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkbox);
			// The corner radius is set only when a row is inflated, because recycled rows keep it.
			holder.picView.setCornerRadius(2.0f, 2.0f, 2.0f, 2.0f);

			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}

		String downUrl = activity.records.get(position).getPic();
		// A picture URL that is null or shorter than 5 characters counts as missing, and a text
		// drawable built from the Chinese title is drawn instead.
		if (downUrl == null || downUrl.length() < 5) {
			holder.picView.setImageBitmap(AppUtils.drawableToBitmap(
					new TextDrawable(activity.records.get(position)
							.getTitleZh(), activity, 1, 1),
							ResourceUtil.getDimension2(2131230828),
							ResourceUtil.getDimension2(2131230827)));
		} else {
			holder.picView.setImageUrl(downUrl);

		}
		// The English title is used when isValidText accepts it with argument 2; otherwise the
		// Chinese title is used, and both pass through localize.
		if (AppUtils.isValidText(activity.records.get(position).getTitleEn(), 2)) {
			holder.titleView.setText(activity.localize(activity.records.get(
					position).getTitleEn()));
		} else {
			holder.titleView.setText(activity.localize(activity.records.get(
					position).getTitleZh()));
		}
		holder.dateView.setText(AppUtils.formatTimestampOrNow(activity.records
				.get(position).getUpdateTime(), "yyyy-MM-dd"));
		holder.readCountView.setText(activity.records.get(position)
				.getReadCount());
		// The checkbox state is set on every bind, because a recycled row may still show another
		// record's check.
		if (activity.loading) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(activity.selection.get(position));
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		activity.bindRecordItem(holder, position);
		return convertView;
	}
}
