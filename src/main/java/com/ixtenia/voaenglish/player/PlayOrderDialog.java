/*
 * Dialog that lists play records, with a play mode label, a clear label and a cancel label, and
 * that closes when dragged far enough down. onCreate builds the views and the adapter and wires
 * the listener classes. applyPlayMode converts between stored modes and rows of the mode names
 * array and updates the label as it does. Item clicks mark the chosen record in the adapter and
 * report it to the optional ActionListener.
 */
package com.ixtenia.voaenglish.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.PlayOrderAdapter;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.List;

public class PlayOrderDialog extends Dialog {

	private ListView listView;
	private TextView clearText;

	private TextView playOrderText;
	Context context;

	private View contentView;
	PlayOrderAdapter adapter;
	ActionListener modeListener;
	/**
	 * Loaded in onCreate from a string array; applyPlayMode reads indexes up to 5, so the array
	 * needs at least six entries.
	 */
	String[] modeNames = null;

	/**
	 * Y of the last touch event, updated on every move so that each move scrolls only by its own
	 * change.
	 */
	private float touchStartY;

	private List<RecordBean> records;

	private int playMode = 0;
	/**
	 * Change in Y of the latest move; a positive value means the finger moved down.
	 */
	private float dragOffset = 0;

	public PlayOrderDialog(Context context, List<RecordBean> records, int playMode) {
		super(context, R.style.CustomDialogStyle);
		this.context = context;
		this.records = records;
		this.playMode = playMode;

	}

	/**
	 * With -1, the mode is read from settings, and single play takes precedence over read_loop,
	 * which defaults to 1. Returns the modeNames row of the shown label. Stored 2 shows a separate
	 * localized text yet returns row 1, and an unknown mode leaves the label unchanged and returns
	 * 0. Writes playOrderText, so onCreate must have run first.
	 */
	public int applyPlayMode(int mode) {
		int newMode = 0;
		if (mode == -1) {
			int single = SettingsPrefs.getInt2("single_play", 0);
			if (single == 1) {
				mode = 6;
			} else {
				mode = SettingsPrefs.getInt2("read_loop", 1);
			}
		}

		switch (mode) {
		case 0:
			playOrderText.setText(modeNames[0]);
			newMode = 0;
			break;

		case 1:
			playOrderText.setText(modeNames[3]);
			newMode = 3;
			break;

		case 2:
			playOrderText.setText(AppUtils.localizeChinese("单句循环"));
			newMode = 1;
			break;

		case 3:
			playOrderText.setText(modeNames[2]);

			newMode = 2;
			break;

		case 4:
			playOrderText.setText(modeNames[4]);

			newMode = 4;
			break;

		case 5:
			newMode = 5;
			playOrderText.setText(modeNames[5]);
			break;
		case 6:
			playOrderText.setText(modeNames[1]);
			newMode = 1;
			break;

		}
		return newMode;
	}

	/**
	 * The listener is kept for item clicks and is also handed to the adapter if the adapter
	 * already exists.
	 */
	public void setModeChangeListener(ActionListener actionListener) {
		this.modeListener = actionListener;
		if (adapter != null) {
			adapter.setActionListener(modeListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.play_order_dialog);

		listView = (ListView) findViewById(R.id.list_play);
		contentView = findViewById(R.id.layout_dialog_content);
		playOrderText = (TextView) findViewById(R.id.play_order_text);
		clearText = (TextView) findViewById(R.id.clear_order_text);

		// applyPlayMode(-1) below replaces this label with the saved mode.
		playOrderText.setText("顺序播放");
		clearText.setText("清空");

		adapter = new PlayOrderAdapter(context, records, playMode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PlayOrderItemClickListener(this));

		findViewById(R.id.cancel_text_view).setOnClickListener(
				new CancelClickListener(this));

		findViewById(R.id.layout_dialog_content).setOnTouchListener(
				new DismissTouchListener(this));

		// modeNames must be loaded before applyPlayMode reads it on the next line.
		modeNames = com.ixtenia.voaenglish.util.ResourceUtil
				.getStringArray2(R.array.array_read_mode);
		applyPlayMode(-1);

		playOrderText.setOnClickListener(new PlayModeClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = event.getY();

			break;
		case MotionEvent.ACTION_UP:
			// On release, the dialog closes only if the content was dragged down more than a
			// quarter of the window height and the last move went down; with a height of 800 it
			// closes past a scroll of -200. The content then snaps back.
			if (contentView.getScrollY() < -getWindow().getAttributes().height / 4
					&& dragOffset > 0) {
				dismiss();
			}
			contentView.scrollTo(0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset = event.getY() - touchStartY;

			// Scrolling by the negative change makes the content follow the finger down; a
			// positive scroll would mean dragging up, so it is clamped back to 0.
			contentView.scrollBy(0, -(int) dragOffset);

			touchStartY = event.getY();

			if (contentView.getScrollY() > 0) {
				contentView.scrollTo(0, 0);
			}

			break;

		default:
			break;
		}

		return super.onTouchEvent(event);
	}

}
