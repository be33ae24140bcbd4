/*
 * Press feedback for a payment row. On touch down it shows the highlight layout and turns the name
 * text white; on up or cancel it hides the highlight and restores black text.
 */
package com.ixtenia.framework.pay;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class TouchHighlightListener implements View.OnTouchListener {
	final PayItemAdapter adapter;
	final LinearLayout layout;
	final TextView text;

	TouchHighlightListener(PayItemAdapter adapter, LinearLayout layout, TextView text) {
		this.adapter = adapter;
		this.layout = layout;
		this.text = text;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			layout.setVisibility(View.VISIBLE);
			text.setTextColor(Color.WHITE);
			break;
		case MotionEvent.ACTION_UP:
			layout.setVisibility(View.INVISIBLE);
			text.setTextColor(Color.BLACK);
			break;
		case MotionEvent.ACTION_CANCEL:
			layout.setVisibility(View.INVISIBLE);
			text.setTextColor(Color.BLACK);
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's click listener still fires.
		return false;
	}
}
