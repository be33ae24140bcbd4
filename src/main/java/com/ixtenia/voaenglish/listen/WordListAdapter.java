/*
 * Binds SpeakWordList.words to the rows of the word list. On first use, getView inflates a row and
 * caches its views in a WordViewHolder; afterwards it reuses the holder through the tag. It then
 * sets the word text, lets bindWordItem wire up the rest of the row, and asks loadWordDefinition
 * to fill the definition and phonetic views.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.widget.CircleProgress;

import java.util.Locale;

class WordListAdapter extends BaseAdapter {
	final SpeakWordList list;

	WordListAdapter(SpeakWordList speakWordList) {
		this.list = speakWordList;
	}

	@Override
	public int getCount() {
		// A null words list counts as zero rows.
		return list.words != null ? list.words.size() : 0;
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

		WordViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(list).inflate(
					R.layout.listenstudy_wordlist_item, parent, false);
			holder = new WordViewHolder(this);
			holder.wordView = (TextView) convertView.findViewById(R.id.word);
			holder.usView = (TextView) convertView
					.findViewById(R.id.phonetic_us_value);

			holder.ukView = (TextView) convertView
					.findViewById(R.id.phonetic_uk_value);
			holder.definitionView = (TextView) convertView
					.findViewById(R.id.description);
			holder.ukPlayLayout = (LinearLayout) convertView
					.findViewById(R.id.phonetic_layout_en);
			holder.usPlayLayout = (LinearLayout) convertView
					.findViewById(R.id.phonetic_layout_us);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.speaker_icon);
			holder.progressView = (CircleProgress) convertView
					.findViewById(R.id.word_speak);

			// Storing the holder in the tag lets recycled rows skip all the view lookups above.
			convertView.setTag(holder);
		} else {
			holder = (WordViewHolder) convertView.getTag();
		}

		holder.wordView.setText(list.words.get(position).getWord());

		list.bindWordItem(holder, position);

		list.loadWordDefinition(holder.definitionView, holder.ukView,
				holder.usView, list.words.get(position).getWord().trim()
						.toLowerCase(Locale.US));
		return convertView;

	}
}
