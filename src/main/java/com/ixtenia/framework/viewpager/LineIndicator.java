/*
 * Works out the line's left and right from the from and to tabs in onPageScrolled and keeps them
 * in a RectF. onDraw sets top and bottom from the view height and paints the line. The setters
 * only change fields; their effect shows at the next redraw.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A rounded line at the bottom of the tabs, over an optional full-width background line. Mode 0
 * spans the whole tab, 1 the tab's text, 2 a fixed line width centred on the tab. While the pager
 * scrolls the start and end of the line move with their own interpolators.
 */
public class LineIndicator extends View implements TabIndicator {
	public static final int MODE_MATCH_EDGE = 0;
	public static final int MODE_WRAP_CONTENT = 1;
	public static final int MODE_EXACTLY = 2;
	private int mode;
	private int lineHeight;
	private int lineWidth;
	private float roundRadius;
	private int lineBgColor;
	/**
	 * Default green line colour; only index 0 is read.
	 */
	private int[] colors = { 0xff00c853 };
	private Interpolator startInterpolator = new LinearInterpolator();
	private Interpolator endInterpolator = new LinearInterpolator();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * left and right persist between draws and stay 0 until the first onPageScrolled, so before
	 * then the line has no width.
	 */
	private final RectF line = new RectF();

	public LineIndicator(Context context) {
		super(context);
		lineHeight = DpUtil.toPx(context, 3);
		lineWidth = DpUtil.toPx(context, 10);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setLineHeight(int px) {
		lineHeight = px;
	}

	public void setLineWidth(int px) {
		lineWidth = px;
	}

	public void setRoundRadius(float px) {
		roundRadius = px;
	}

	public void setLineBgColor(int color) {
		lineBgColor = color;
	}

	public void setStartInterpolator(Interpolator interpolator) {
		startInterpolator = interpolator;
	}

	public void setEndInterpolator(Interpolator interpolator) {
		endInterpolator = interpolator;
	}

	/**
	 * The first colour is used.
	 */
	public void setColors(int... colors) {
		this.colors = colors;
	}

	/**
	 * In MODE_EXACTLY, tab left 100, width 80 and line width 20 give a line from 130 to 150.
	 */
	private float left(View tab) {
		if (mode == MODE_EXACTLY)
			return tab.getLeft() + (tab.getWidth() - lineWidth) / 2f;
		// Any mode other than 1 or 2 uses the tab's full width.
		return mode == MODE_WRAP_CONTENT ? tab.getLeft() + tab.getPaddingLeft() : tab.getLeft();
	}

	private float right(View tab) {
		if (mode == MODE_EXACTLY)
			return tab.getLeft() + (tab.getWidth() + lineWidth) / 2f;
		return mode == MODE_WRAP_CONTENT ? tab.getRight() - tab.getPaddingRight() : tab.getRight();
	}

	@Override
	public void onPageScrolled(View from, View to, float fraction) {
		float l = left(from), r = right(from);
		// From [0,100] to [100,200] at fraction 0.5 with linear interpolators gives [50,150]. A
		// faster start interpolator shrinks the line mid-scroll; a faster end interpolator
		// stretches it.
		line.left = l + (left(to) - l) * startInterpolator.getInterpolation(fraction);
		line.right = r + (right(to) - r) * endInterpolator.getInterpolation(fraction);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		line.bottom = getHeight();
		line.top = getHeight() - lineHeight;
		// 0 means no background line.
		if (lineBgColor != 0) {
			paint.setColor(lineBgColor);
			canvas.drawRect(0, line.top, getWidth(), line.bottom, paint);
		}
		// An empty colour array paints with 0, which is transparent.
		paint.setColor(colors.length > 0 ? colors[0] : 0);
		canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
	}
}
