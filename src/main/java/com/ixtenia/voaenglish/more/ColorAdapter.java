/*
 * Feeds a grid of colour swatches, one per entry in AppConstants.DONATE_COLORS, and marks the one
 * matching the colour saved in SettingsPrefs. Each cell's background comes from getColor and is
 * compared with getSavedColor. The matching position is written into the screen's bgColor, so
 * binding views keeps that field in step with the stored choice.
 */
package com.ixtenia.voaenglish.more;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ColorAdapter extends BaseAdapter {

	final DonateAdd donateAdd;

	private LayoutInflater inflater;

	public ColorAdapter(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
		inflater = LayoutInflater.from(donateAdd);
	}

	/**
	 * With nothing saved, the first palette entry is used. Stored values are hex without '#', so
	 * the prefix is added before parsing.
	 */
	public int getSavedColor() {
		return Color.parseColor("#"
				+ SettingsPrefs.getString2("last_donate_color",
						AppConstants.DONATE_COLORS[0]));
	}

	/**
	 * Reads a six-digit hex string in pairs, e.g. "FF8800" gives red 255, green 136, blue 0. Alpha
	 * is fixed at 0xFF, so the result equals parseColor's for the same text.
	 */
	public int getColor(int position) {
		String color = AppConstants.DONATE_COLORS[position];
		return Color.argb(0xFF, Integer.parseInt(color.substring(0, 2), 16),
				Integer.parseInt(color.substring(2, 4), 16),
				Integer.parseInt(color.substring(4, 6), 16));
	}

	@Override
	public int getCount() {
		return AppConstants.DONATE_COLORS.length;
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
		ColorViewHolder holder;
		// Cells are recycled: the holder is built once per inflated view and read back from its
		// tag afterwards.
		if (convertView == null) {
			convertView = inflater.inflate(2130903176, parent,
					false);
			holder = new ColorViewHolder(this);
			holder.checkMark = (ImageView) convertView
					.findViewById(R.id.grid_color_item_check_mark);
			convertView.setTag(holder);
		} else {
			holder = (ColorViewHolder) convertView.getTag();
		}

		int color = getColor(position);
		convertView.setBackgroundColor(color);
		if (getSavedColor() == color) {
			donateAdd.bgColor = position;
			holder.checkMark.setVisibility(View.VISIBLE);
		} else {
			holder.checkMark.setVisibility(View.GONE);
		}
		return convertView;
	}
}
