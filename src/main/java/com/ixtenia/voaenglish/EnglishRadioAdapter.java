/*
 * Feeds radio.titles to a list. Any title that also appears in radio.descriptions is drawn as a
 * disabled group header with no icon, and every other title as a normal row with
 * radio.getIconResource(position). getView inflates a fresh layout on each call and never reuses
 * convertView.
 */
package com.ixtenia.voaenglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class EnglishRadioAdapter extends BaseAdapter {
  final EnglishRadio radio;

  EnglishRadioAdapter(EnglishRadio radio) {
    this.radio = radio;
  }

  /**
   * Items are cast to String, so radio.titles must hold strings.
   */
  public String getItemText(int position) {
    return (String)this.radio.titles.get(position);
  }

  @Override
  public int getCount() {
    return this.radio.titles.size();
  }

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Headers are detected by text, so a regular title equal to a description string would
		// also be drawn as a header.
		if (!this.radio.descriptions.contains(getItemText(position))) {
			convertView = LayoutInflater.from(this.radio).inflate(R.layout.voa_index_item, null);
			EnglishRadioViewHolder holder = new EnglishRadioViewHolder(this);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.voa_index_item_title));
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.voa_index_item_icon));

			convertView.setTag(holder);

			holder.titleView.setText((CharSequence) this.radio.titles
					.get(position));

			holder.iconView.setImageResource(this.radio.getIconResource(position));
		} else {
			//为分组分组标题设置项目
			convertView = LayoutInflater.from(this.radio).inflate(
					R.layout.voa_index_item_group, null);
			EnglishRadioViewHolder holder = new EnglishRadioViewHolder(this);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.voa_index_item_title));
			convertView.setTag(holder);

			holder.titleView.setText((CharSequence) this.radio.titles
					.get(position));

		}

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows return false, so they cannot be clicked or selected.
		if (this.radio.descriptions.contains(getItemText(position)))
			return false;

		return super.isEnabled(position);
	}

}
