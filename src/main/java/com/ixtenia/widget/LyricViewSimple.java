package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.LrcBean;

import java.util.List;

/**
 * Scrolling lyrics: one line per LrcBean (English over Chinese), the line being played is
 * highlighted and kept in view, and tapping a line seeks to its time.
 */
public class LyricViewSimple extends ScrollView {
	List<LrcBean> lyrics;
	LyricSeekListener seekListener;
	private final LinearLayout lineLayout;
	private float textSize = 15;
	private float lineSpace = 12;
	private int highLightColor = Color.WHITE;
	private int normalColor = Color.parseColor("#AAFFFFFF");
	private int currentLine = -1;

	public LyricViewSimple(Context context) {
		this(context, null);
	}

	public LyricViewSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineLayout = new LinearLayout(context);
		lineLayout.setOrientation(LinearLayout.VERTICAL);
		addView(lineLayout);
	}

	public void setOnPlayerClickListener(LyricSeekListener listener) {
		seekListener = listener;
	}

	public void setLyricFile(List<LrcBean> lyrics) {
		this.lyrics = lyrics;
		refresh();
	}

	/**
	 * Shows a single line of text instead of lyrics; tapping it seeks to the first lyric.
	 */
	public void showMessage(String message) {
		lineLayout.removeAllViews();
		currentLine = -1;
		addLine(message, -1);
	}

	public void setTextSize(float size) {
		textSize = size;
		for (int i = 0; i < lineLayout.getChildCount(); i++)
			((TextView) lineLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setLineSpace(float space) {
		lineSpace = space;
		for (int i = 0; i < lineLayout.getChildCount(); i++)
			((TextView) lineLayout.getChildAt(i)).setLineSpacing(dp(space), 1);
	}

	public void setHighLightTextColor(int color) {
		highLightColor = color;
		highlight(currentLine);
	}

	/**
	 * Builds the lines again from the lyrics with the current size, spacing and colours.
	 */
	public void refresh() {
		if (lyrics == null)
			return;
		lineLayout.removeAllViews();
		for (int i = 0; i < lyrics.size(); i++) {
			LrcBean bean = lyrics.get(i);
			String zh = bean.getZh();
			addLine(bean.getEn() + (zh == null || zh.length() == 0 ? "" : "\n" + zh), i);
		}
		int line = currentLine;
		currentLine = -1;
		highlight(line);
	}

	/**
	 * Highlights the last line whose time is not after the play position (milliseconds).
	 */
	public void setCurrentTimeMillis(int millis) {
		if (lyrics == null || lyrics.size() != lineLayout.getChildCount())
			return;
		int line = -1;
		for (int i = 0; i < lyrics.size() && lyrics.get(i).getTime() <= millis; i++)
			line = i;
		if (line != currentLine)
			highlight(line);
	}

	private void highlight(int line) {
		for (int i = 0; i < lineLayout.getChildCount(); i++)
			((TextView) lineLayout.getChildAt(i)).setTextColor(i == line ? highLightColor : normalColor);
		currentLine = line;
		if (line >= 0 && line < lineLayout.getChildCount()) {
			final TextView v = (TextView) lineLayout.getChildAt(line);
			smoothScrollTo(0, Math.max(0, v.getTop() - getHeight() / 2 + v.getHeight() / 2));
		}
	}

	private void addLine(String text, int index) {
		TextView v = new TextView(getContext());
		v.setText(text);
		v.setGravity(Gravity.CENTER);
		v.setTextColor(normalColor);
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		v.setLineSpacing(dp(lineSpace), 1);
		v.setPadding(0, (int) dp(lineSpace) / 2, 0, (int) dp(lineSpace) / 2);
		v.setOnClickListener(new LyricLineClickListener(this, index));
		lineLayout.addView(v);
	}

	private float dp(float v) {
		return v * getResources().getDisplayMetrics().density;
	}
}
