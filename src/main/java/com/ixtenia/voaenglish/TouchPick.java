/*
 * Attaches a ToastClickListener to each direct child of the grid layout, passing the child's index
 * as its position.
 */
package com.ixtenia.voaenglish;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ixtenia.voaenglish.player.ThemedActivity;

/**
 * 我的精彩: each cell of the page tells its position when touched.
 */
public class TouchPick extends ThemedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touch_pick);
		setupTitleBar("我的精彩");

		ViewGroup cells = (ViewGroup) findViewById(R.id.touch_pick_layout);
		for (int i = 0; i < cells.getChildCount(); i++) {
			cells.getChildAt(i).setOnClickListener(new ToastClickListener(this, i));
		}
	}

	/**
	 * Left empty; the screen is set up in onCreate.
	 */
	@Override
	protected void initContent() {
	}
}
