/*
 * Builds the rows of the collection list from activity.records. It reads the list through the
 * activity on every call, so a list replaced there shows up after notifyDataSetChanged. Each row
 * keeps a CacheViewHolder as its view tag, and getView fills the cover, date and title for the
 * record at that position.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.SmartRoundImageView;
import com.ixtenia.widget.TextDrawable;

/**
 * One row per collected RecordBean (same rows as CacheAdapter): date, title and an oval cover.
 */
class CollectAdapter extends BaseAdapter {

	final CollectActivity activity;

	CollectAdapter(CollectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null records list counts as empty, so the adapter can be attached before loading
		// finishes.
		return activity.records != null ? activity.records
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record, so callers must look the record up in
		// activity.records.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,
			View convertView, ViewGroup parent) {
		CacheViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(
					activity).inflate(
					R.layout.collect_item, parent,
					false);
			// The holder is created with a null adapter reference; only date, title and cover are
			// used here.
			holder = new CacheViewHolder(null);
			holder.date = (TextView) convertView
					.findViewById(R.id.collect_date);
			holder.title = (TextView) convertView
					.findViewById(R.id.collect_title);
			holder.cover = (SmartRoundImageView) convertView
					.findViewById(R.id.block_cover);
			// Oval shape is set once when the row is inflated, and recycled rows keep it.
			holder.cover.setOval(true);
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder that was set as its tag when it was inflated.
			holder = (CacheViewHolder) convertView
					.getTag();
		}
		// Both branches set an image, so a recycled row never keeps an old cover. The fallback
		// draws titleZh even when it is blank.
		if (AppUtils.isValidText(
				((RecordBean) activity.records
						.get(position)).getPic(), 5))
			holder.cover
					.setImageUrl(((RecordBean) activity.records
							.get(position)).getPic());
		else
			holder.cover
					.setImageBitmap(AppUtils
							.drawableToBitmap(
									new TextDrawable(
											((RecordBean) activity.records
													.get(position))
													.getTitleZh(),
											activity,
											1,
											1),
									ResourceUtil
											.getDimension2(R.dimen.cacheCoverWidth),
									ResourceUtil
											.getDimension2(R.dimen.cacheCoverHeight)));
		// updateTime is shown in yyyy-MM-dd format.
		holder.date
				.setText(AppUtils
						.formatTimestamp(
								((RecordBean) activity.records
										.get(position))
										.getUpdateTime(),
								"yyyy-MM-dd"));
		// Prefers titleZh and falls back to title when titleZh is blank.
		if (AppUtils
				.isNotBlank(((RecordBean) activity.records
						.get(position)).getTitleZh()))
			holder.title
					.setText(activity
							.localize(((RecordBean) activity.records
									.get(position))
									.getTitleZh()));
		else
			holder.title
					.setText(activity
							.localize(((RecordBean) activity.records
									.get(position))
									.getTitle()));
		return convertView;
	}
}
