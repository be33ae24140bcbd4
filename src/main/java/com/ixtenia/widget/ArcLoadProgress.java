/*
 * setProgress clamps the value and redraws. onDraw then paints a light grey full ring, a
 * theme-coloured arc over it and the percent text, all with one Paint whose style is switched
 * between stroke and fill.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtenia.voaenglish.player.ThemedActivity;

/**
 * A round loading indicator: an arc grown to progress percent with the percentage in its middle.
 */
public class ArcLoadProgress extends View {
	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public ArcLoadProgress(Context context) {
		this(context, null);
	}

	public ArcLoadProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * @param progress 0 to 100
	 */
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, 100));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = paint.getStrokeWidth() / 2;
		// Insetting by half the stroke keeps the ring inside the view bounds.
		oval.set(half, half, getWidth() - half, getHeight() - half);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(ThemedActivity.getThemeIconColor(getContext(), 1));
		// The arc starts at the top (-90 degrees) and sweeps clockwise 3.6 degrees per percent, so
		// 25 gives a quarter ring.
		canvas.drawArc(oval, -90, 3.6f * progress, false, paint);
		paint.setStyle(Paint.Style.FILL);
		// Subtracting half of descent plus ascent centres the text vertically on the view's
		// middle.
		canvas.drawText(progress + "%", getWidth() / 2f,
				getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
