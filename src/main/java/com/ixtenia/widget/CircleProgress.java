/*
 * The setters clamp their input and invalidate. onDraw draws the icon first and then, only while
 * state is on, a grey full ring and a theme-coloured arc starting at the top. setActive is another
 * name for setState.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixtenia.voaenglish.player.ThemedActivity;

/**
 * An icon with a ring around it. While the state is on the ring shows: full, or as far as
 * progress/max when setShowProgress(true) was called.
 */
public class CircleProgress extends ImageView {
	private boolean state;
	private boolean showProgress;
	private int max = 100;
	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public boolean getState() {
		return state;
	}

	/**
	 * Turning the state off also clears the progress.
	 */
	public void setState(boolean state) {
		this.state = state;
		if (!state) {
			progress = 0;
			showProgress = false;
		}
		invalidate();
	}

	public void setActive(boolean active) {
		setState(active);
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
		invalidate();
	}

	public void setMax(int max) {
		// A max of 0 or less becomes 1, so the sweep division in onDraw never divides by zero.
		this.max = max > 0 ? max : 1;
		invalidate();
	}

	public void setProgress(int progress) {
		// For example, with max 200 a progress of 250 is stored as 200 and -5 as 0.
		this.progress = Math.max(0, Math.min(progress, max));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!state)
			return;
		// Insetting by half the stroke width keeps the ring from being clipped at the edges.
		float half = paint.getStrokeWidth() / 2;
		oval.set(half, half, getWidth() - half, getHeight() - half);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(ThemedActivity.getThemeIconColor(getContext(), 1));
		// With progress shown, 30 of max 120 sweeps 360 * 30 / 120 = 90 degrees, a quarter ring.
		canvas.drawArc(oval, -90, showProgress ? 360f * progress / max : 360, false, paint);
	}
}
