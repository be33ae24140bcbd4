/*
 * Clips the image drawing to a rounded-rect or oval path covering the whole view. It then strokes
 * a border along the same shape, inset by half the stroke width so the whole stroke stays inside
 * the view. Setters convert dp to pixels and invalidate, so changes show on the next draw.
 */
package com.ixtenia.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners (each corner its own radius, in dp) or as an oval,
 * with an optional border.
 */
public class SelectableRoundedImageView extends ImageView {
	/**
	 * Holds x and y radius pairs for Path.addRoundRect, in the order left top, right top, right
	 * bottom, left bottom. Each corner uses the same value for x and y.
	 */
	private final float[] radii = new float[8];
	private boolean oval;
	private float borderWidth;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public SelectableRoundedImageView(Context context) {
		this(context, null);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.BLACK);
	}

	private float dp(float v) {
		return v * getResources().getDisplayMetrics().density;
	}

	/**
	 * Corner radii in dp: left top, right top, left bottom, right bottom.
	 */
	public void setCornerRadius(float leftTop, float rightTop, float leftBottom, float rightBottom) {
		// Reorders the arguments into the path's clockwise corner order, in which left bottom
		// comes last.
		float[] r = { leftTop, rightTop, rightBottom, leftBottom };
		for (int i = 0; i < 4; i++)
			radii[2 * i] = radii[2 * i + 1] = dp(r[i]);
		invalidate();
	}

	public void setOval(boolean oval) {
		this.oval = oval;
		invalidate();
	}

	public void setBorderWidthDP(float width) {
		borderWidth = dp(width);
		borderPaint.setStrokeWidth(borderWidth);
		invalidate();
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		path.reset();
		if (oval)
			path.addOval(rect, Path.Direction.CW);
		else
			path.addRoundRect(rect, radii, Path.Direction.CW);
		// save and restore limit the clip to the image, so the border drawn afterwards is not
		// clipped.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// For example, a 4 px border insets the rect by 2 px, and the stroke centred on the
			// path then covers the outer 4 px.
			rect.inset(borderWidth / 2, borderWidth / 2);
			path.reset();
			if (oval)
				path.addOval(rect, Path.Direction.CW);
			else
				path.addRoundRect(rect, radii, Path.Direction.CW);
			canvas.drawPath(path, borderPaint);
		}
	}
}
