/*
 * Binds the RadioGroup entries in group.groups to list rows showing a title, update text,
 * description and cover. Rows are recycled through a RadioGroupViewHolder kept as the view's tag.
 * Every bind rewrites all four views, so no recycled row keeps old content.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.entity.RadioGroup;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.SmartRoundImageView;
import com.ixtenia.widget.TextDrawable;

class RadioGroupAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final ActivityGroup group;

	public RadioGroupAdapter(ActivityGroup group) {
		super();
		this.group = group;
		inflater = LayoutInflater.from(group);
	}

	@Override
	public int getCount() {
		// A null groups list counts as zero rows.
		return group.groups != null ? group.groups
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the RadioGroup; read group.groups for the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,
			View convertView, ViewGroup parent) {
		RadioGroupViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					0x7f03008c, parent, false);
			holder = new RadioGroupViewHolder(this);
			holder.desc = (TextView) convertView
					.findViewById(0x7f0a01f5);
			holder.update = (TextView) convertView
					.findViewById(0x7f0a0240);
			holder.title = (TextView) convertView
					.findViewById(0x7f0a01f4);
			holder.cover = (SmartRoundImageView) convertView
					.findViewById(0x7f0a01f3);
			// Rounded corners are applied once at inflation and stay on recycled rows.
			holder.cover.setCornerRadius(3f, 3f, 3f,
					3f);
			convertView.setTag(holder);
		} else {
			holder = (RadioGroupViewHolder) convertView
					.getTag();
		}
		// The title, update and description all pass through localize before display.
		holder.title
				.setText(group
						.localize(((RadioGroup) group.groups
								.get(position))
								.getTitle()));
		holder.update
				.setText(group
						.localize(((RadioGroup) group.groups
								.get(position))
								.getUpdate()));
		holder.desc
				.setText(group
						.localize(((RadioGroup) group.groups
								.get(position))
								.getDesc()));
		String picUrl = ((RadioGroup) group.groups
				.get(position)).getPic();
		// A picture URL that isValidText accepts with argument 5 is loaded. Otherwise the title is
		// drawn as a text cover using the application instance and sized by two dimension
		// resources.
		if (AppUtils.isValidText(picUrl, 5)) {
			holder.cover.setImageUrl(picUrl);
		} else {
			holder.cover
					.setImageBitmap(AppUtils
							.drawableToBitmap(
									new TextDrawable(
											((RadioGroup) group.groups
													.get(position))
													.getTitle(),
											VOAEnglishApp
													.getInstance()),
									ResourceUtil
											.getDimension2(0x7f080103),
									ResourceUtil
											.getDimension2(0x7f080105)));
		}
		return convertView;
	}
}
