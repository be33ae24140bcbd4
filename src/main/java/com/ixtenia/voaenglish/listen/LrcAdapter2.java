package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LrcAdapter2 extends BaseAdapter {

	final TEDSturyContent content;
	private LayoutInflater inflater;

	public LrcAdapter2(TEDSturyContent content) {
		super();
		this.content = content;
		inflater = LayoutInflater.from(content);
	}

	@Override
	public int getCount() {
		return content.lines != null ? content.lines
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the LrcBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		LrcViewHolder2 holder;
		View root;
		if (convertView == null) {
			root = inflater.inflate(R.layout.ted_lrc_item,
					parent, false);
			holder = new LrcViewHolder2(this);
			holder.lrcText = (SmartTextView) root
					.findViewById(R.id.lrcText);
			holder.translationText = (TextView) root
					.findViewById(R.id.translationText);
			holder.noteButton = (ImageView) root
					.findViewById(R.id.lrcMenu);
			holder.noteWord = (TextView) root
					.findViewById(R.id.lrcMenuWord);
			// This runs only for freshly inflated views; recycled rows keep the reset delay.
			holder.lrcText
					.resetLongPressDelay();
			root.setTag(holder);
		} else {
			root = convertView;
			holder = (LrcViewHolder2) root.getTag();
		}
		try {
			// Rows past the end of lines are returned as they are, without rebinding.
			if (position < (content.lines.size())) {
				if (null == content.lines
						|| 0 == (content.lines
								.size())) {
					return root;
				}
			} else {
				return root;
			}

			holder.lrcText
					.setTextSize(content.fontSize);
			// The translation is 2.3 smaller than the line, e.g. fontSize 16 gives 13.7.
			holder.translationText
					.setTextSize(content.fontSize - 2.3f);
			// New listeners are made on each bind so that a recycled row reports its current
			// position, not the one it was first built for.
			holder.lrcText.setEventSend(new LrcItemEventListener(this, position));
			holder.noteButton
					.setOnClickListener(new AddNoteClickListener(this, position));
			// A failure reading the text is swallowed, and the color and visibility steps below
			// still run.
			try {
				holder.lrcText
						.setText(((LrcBean) content.lines
								.get(position)).getEn());
				if (AppUtils
						.isNotBlank(
								((LrcBean) content.lines
										.get(position))
										.getZh())) {
					holder.translationText
							.setText(((LrcBean) content.lines
									.get(position))
									.getZh());
				} else {
					// Clearing the text keeps a recycled row from showing the previous line's
					// translation.
					holder.translationText
							.setText("");
				}
			} catch (Exception e) {
			}
			if (((LrcBean) content.lines.get(0))
					.getNeedLight() == 1) {
				if (0 == holder.noteButton.getVisibility())
					holder.noteButton
							.setVisibility(8);
				holder.lrcText
						.setTextColor(TEDSturyContent
								.lineColor(content, 0));
				holder.translationText
						.setTextColor(TEDSturyContent
								.lineColor(content, 0));
			} else if (content.currentLine == position) {
				// The current line gets a visible note button, and both texts take lineColor index
				// 8.
				holder.noteButton
						.setVisibility(0);
				holder.lrcText
						.setTextColor(TEDSturyContent
								.lineColor(content, 8));
				holder.translationText
						.setTextColor(TEDSturyContent
								.lineColor(content, 8));
			} else {
				// Other rows keep the button's space but hide it (INVISIBLE). With show_zhen 2
				// both texts use index 0; otherwise the line uses 5 and the translation uses 3.
				holder.noteButton
						.setVisibility(4);
				if (SettingsPrefs.getInt2(
						"show_zhen", 0) == 2) {
					holder.translationText
							.setTextColor(TEDSturyContent
									.lineColor(content, 0));
					holder.lrcText
							.setTextColor(TEDSturyContent
									.lineColor(content, 0));
				} else {
					holder.lrcText
							.setTextColor(TEDSturyContent
									.lineColor(content, 5));
					holder.translationText
							.setTextColor(TEDSturyContent
									.lineColor(content, 3));
				}
			}
			// The word over the note button shows exactly when the button does.
			holder.noteWord.setVisibility(holder.noteButton.getVisibility());

			// show_zhen 0 shows both texts and 1 hides the translation with GONE. Any other value
			// shows the translation alone when it is not blank, and the English line otherwise.
			if (SettingsPrefs.getInt2(
					"show_zhen", 0) == 0) {
				holder.translationText
						.setVisibility(0);
				holder.lrcText
						.setVisibility(0);
			} else if (SettingsPrefs.getInt2(
					"show_zhen", 0) == 1) {
				holder.translationText
						.setVisibility(8);
				holder.lrcText
						.setVisibility(0);
			} else {
				if (AppUtils
						.isNotBlank(
								((LrcBean) content.lines
										.get(position))
										.getZh())) {
					holder.translationText
							.setVisibility(0);
					holder.lrcText
							.setVisibility(8);
				} else {
					holder.lrcText
							.setVisibility(0);
				}
			}
		} catch (Exception e) {
			// Errors are only printed, and the row is still returned.
			e.printStackTrace();
		}
		return root;
	}
}
