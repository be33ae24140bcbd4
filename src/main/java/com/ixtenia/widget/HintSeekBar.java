/*
 * A SeekBar that registers itself as its own change listener, so it can show a hint while the user
 * drags, and then passes every event on to the listener the app set. The popup and its TextView
 * are built on the first showHint call and reused after that. The popup moves as the progress
 * changes and is dismissed when tracking stops. The hint is placed from the screen origin held in
 * location; when location is null, (0, 0) is used.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A SeekBar that, while dragged, shows a hint above the thumb with the text its HintFormatter
 * gives for the progress.
 */
public class HintSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
	int[] location;
	int[] screenSize;
	private HintFormatter formatter;
	private OnSeekBarChangeListener listener;
	private PopupWindow popup;
	private TextView hintView;

	public HintSeekBar(Context context) {
		this(context, null);
	}

	public HintSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This goes to super because the overridden setter below only stores the listener; this
		// call is what makes the bar its own listener.
		super.setOnSeekBarChangeListener(this);
		post(new HintSeekBarSetup(this));
	}

	public void setOnProgressChangeListener(HintFormatter formatter) {
		this.formatter = formatter;
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		// The app's listener is kept here and called from the three callbacks, so setting it never
		// removes the hint handling.
		listener = l;
	}

	private String hint(int progress) {
		return formatter == null ? String.valueOf(progress) : formatter.formatHint(this, progress);
	}

	private void showHint(int progress) {
		if (popup == null) {
			hintView = new TextView(getContext());
			hintView.setTextColor(Color.WHITE);
			hintView.setBackgroundColor(0xCC000000);
			hintView.setPadding(12, 6, 12, 6);
			popup = new PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		hintView.setText(hint(progress));
		// measure(0, 0) means unspecified width and height, which gives the text's natural size;
		// the centring and the height offset below need it.
		hintView.measure(0, 0);
		int[] at = location != null ? location : new int[2];
		// Centres the hint over the thumb. For example, with origin x 100, padding 10 and 10,
		// width 520, max 100 and progress 50: the track is 500 px and the thumb sits 250 px along
		// it, so a 60 px hint gives x = 100 + 10 + 250 - 30 = 330. A max of 0 puts the hint at the
		// track start instead of dividing by zero.
		int x = at[0] + getPaddingLeft() + (getMax() == 0 ? 0
				: (getWidth() - getPaddingLeft() - getPaddingRight()) * progress / getMax())
				- hintView.getMeasuredWidth() / 2;
		int y = at[1] - hintView.getMeasuredHeight();
		if (popup.isShowing())
			popup.update(x, y, -1, -1);
		else
			try {
				// An error while showing the popup is ignored, so the drag goes on without a hint.
				popup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
			} catch (Exception e) {
			}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags move the hint; progress set from code just reaches the listener.
		if (fromUser)
			showHint(progress);
		if (listener != null)
			listener.onProgressChanged(seekBar, progress, fromUser);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		showHint(getProgress());
		if (listener != null)
			listener.onStartTrackingTouch(seekBar);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (popup != null)
			popup.dismiss();
		if (listener != null)
			listener.onStopTrackingTouch(seekBar);
	}
}
