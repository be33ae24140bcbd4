/*
 * Binds SearchFragment.results to list rows and reuses each row's ViewHolder through the view tag.
 * For each record it picks the cover, the count text, the date label and the translated title from
 * the record's pic and type.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.SmartRoundImageView;
import com.ixtenia.widget.TextDrawable;

class ResultAdapter extends BaseAdapter {
	final SearchFragment owner;

	ResultAdapter(SearchFragment searchFragment) {
		owner = searchFragment;
	}

	public int getCount() {
		return owner.results != null ? owner.results.size() : 0;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the record; callers that need the record read
		// owner.results.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.listen_all_fragment_items, parent, false);
			holder = new ViewHolder(this);
			holder.readCountView = (TextView) convertView
					.findViewById(R.id.read_count);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.created_date);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.coverImage = (SmartRoundImageView) convertView
					.findViewById(R.id.listen_left_chimg);
			holder.coverImage.setCornerRadius(3.0F, 3.0F, 3.0F, 3.0F);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String chImg = owner.results.get(position).getPic();
		// A pic that is null or shorter than 5 characters counts as missing. In that case a text
		// drawable of the Chinese title is drawn instead, sized to the listen image dimensions.
		if (chImg == null || chImg.length() < 5) {
			holder.coverImage.setImageBitmap(AppUtils.drawableToBitmap(
					new TextDrawable(owner.results.get(position)
							.getTitleZh(), owner.getActivity()), ResourceUtil
							.getDimension2(R.dimen.listen_img_width), ResourceUtil
							.getDimension2(R.dimen.listen_img_height)));
		} else {
			holder.coverImage.setImageUrl(owner.results.get(position).getPic());
		}

		// Types 3 and 4 show the total with a unit suffix passed through translate, so a total of
		// 12 gives "12 篇". Other types show the read count as plain digits.
		if (owner.results.get(position).getType() == 3 || owner.results.get(position).getType() == 4) {
			holder.readCountView.setText(owner.translate(owner.results
					.get(position).getTotal()
					+ " 篇"));
		} else {
			holder.readCountView.setText(owner.results
					.get(position).getReadCount()
					+ "");
		}
		// Type 2 rows show a fixed ad label instead of a date. All other rows format updateTime as
		// yyyy-MM-dd.
		if(owner.results.get(position).getType() == 2) {
			holder.dateView
			.setText("广告");
		}else {
			holder.dateView
			.setText(AppUtils.formatTimestampOrNow(owner.results.get(position)
					.getUpdateTime(), "yyyy-MM-dd"));
		}
		holder.titleView.setText(owner
				.translate(owner.results.get(position).getTitleZh()));
		return convertView;
	}
}
