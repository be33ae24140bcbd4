/*
 * Draws a vertical strip of the letters A to Z and turns touches on it into letter selections.
 * dispatchTouchEvent maps the touch's y position to a letter slot and calls selectLetter whenever
 * the slot changes. selectLetter notifies the listener and shows the letter in a popup centered on
 * the root view. onDraw uses the shared touching and selectedIndex fields to gray the background
 * and color the chosen letter, and lifting the touch clears both and posts dismissRunnable.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.CardColors;

/**
 * Vertical A-Z index bar. Touching a letter notifies the listener and shows
 * the letter in a centered popup.
 */
public class BladeView extends View {

	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	/**
	 * -1 means no letter is selected; it goes back to -1 on every up or cancel, so touching the
	 * same letter again fires again.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private boolean touching = false;
	private LetterSelectListener listener;
	PopupWindow popupWindow;
	private TextView popupLabel;
	private Handler handler = new Handler();
	Runnable dismissRunnable = new DismissRunnable(this);


	private void scheduleDismiss() {
		handler.postDelayed(dismissRunnable, 50);
	}

	private void showPopup(int i) {
		try {
			if (popupWindow == null) {
				handler.removeCallbacks(dismissRunnable);
				popupLabel = new TextView(getContext());
				CardColors.applyCardBackground(popupLabel);
				popupLabel.setTextColor(-1);
				popupLabel
						.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_30));
				popupLabel.setGravity(Gravity.CENTER);
				int dimensionPixelSize = getResources().getDimensionPixelSize(
						R.dimen.font_50);
				popupWindow = new PopupWindow(popupLabel, dimensionPixelSize,
						dimensionPixelSize);
			}
			String text;
			if (i == 0) {
				text = "A";
			} else {
				// Offsets from character code 65 ('A'), so index 2 gives "C"; index 0 yields "A"
				// through either branch.
				text = Character.toString((char) (i + 65));
			}
			popupLabel.setText(text);
			if (popupWindow.isShowing()) {
				popupWindow.update();
			} else {
				popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
			}
		} catch (Exception e) {
		}


	}

	private void selectLetter(int i) {
		// With no listener set, neither the notification nor the popup happens, though the caller
		// still updates selectedIndex.
		if (listener != null) {
			listener.onLetterSelected(letters[i]);
			showPopup(i);
		}
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int ACTION_DOWN = event.getAction();
		final float touchY = event.getY();
		final int oldSelected = selectedIndex;
		// Scales y into 26 equal slots: with height 520 and y 130, 130/520*26 = 6.5 truncates to 6
		// ("G"). Touches below the bottom give 26 or more and fail the range checks.
		final int newSelected = (int) ((touchY / getHeight()) * letters.length);
		switch (ACTION_DOWN) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			if (oldSelected != newSelected && newSelected >= 0
					&& newSelected < letters.length) {
				selectLetter(newSelected);
				selectedIndex = newSelected;
				postInvalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (oldSelected != newSelected && newSelected >= 0
					&& newSelected < letters.length) {
				selectLetter(newSelected);
				selectedIndex = newSelected;
				postInvalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			selectedIndex = -1;
			scheduleDismiss();
			postInvalidate();
			break;
		}
		// Returning true without calling super claims every touch sequence, so onTouchEvent is not
		// reached through this dispatch.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (touching) {
			canvas.drawColor(Color.parseColor("#D3D3D3"));
		}
		int height = getHeight();
		int width = getWidth();
		int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.parseColor("#ff666666"));
			paint.setTextSize(getResources().getDimensionPixelSize(
					R.dimen.font_26));
			paint.setFakeBoldText(true);
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(ThemedActivity.getThemeIconColor(getContext(), 1));
			}
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			// Baselines sit at the bottom of each slot: with height 520 each slot is 20 px, so
			// letter 0 draws at y 20 and letter 25 at y 520.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// The paint is reset after each letter, so color, size, bold and antialias must be set
			// again at the top of every iteration.
			paint.reset();
		}
	}

	public BladeView(Context context) {
		super(context);
	}

	public BladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BladeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnBladeClickListener(LetterSelectListener listener) {
		this.listener = listener;
	}

}
