/*
 * Draws its dots from the count, radius and spacing, laid out around the view's centre, and maps a
 * finished tap back to a dot index with the same geometry. As a ViewPager listener it only tracks
 * the selected page and redraws on onPageSelected; the scroll callbacks do nothing. Radius 3 dp
 * and spacing 8 dp are fixed at construction.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

/**
 * A centred row of dots, one per page; the current page's dot takes the selected colour. Tapping
 * a dot reports its page to the PageSelectListener.
 */
public class CircleNavigator extends View implements ViewPager.OnPageChangeListener {
	private int circleCount;
	private int normalColor = Color.LTGRAY;
	private int selectedColor = Color.DKGRAY;
	private int current;
	private PageSelectListener listener;
	private final int radius;
	private final int spacing;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleNavigator(Context context) {
		super(context);
		radius = DpUtil.toPx(context, 3);
		spacing = DpUtil.toPx(context, 8);
	}

	public void setCircleCount(int count) {
		circleCount = count;
		invalidate();
	}

	public void setNormalCircleColor(int color) {
		normalColor = color;
		invalidate();
	}

	public void setSelectedCircleColor(int color) {
		selectedColor = color;
		invalidate();
	}

	public void setCircleClickListener(PageSelectListener listener) {
		this.listener = listener;
	}

	private float startX() {
		// Centre x of the first dot: the row of dots and gaps is centred, then shifted by one
		// radius. With width 300, radius 6, spacing 16 and 3 dots, the row is 68 px and the
		// centres are 122, 150 and 178.
		return (getWidth() - (circleCount * 2 * radius + (circleCount - 1) * spacing)) / 2f + radius;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < circleCount; i++) {
			paint.setColor(i == current ? selectedColor : normalColor);
			canvas.drawCircle(startX() + i * (2 * radius + spacing), getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no listener or no dots the touch is not consumed and passes on.
		if (listener == null || circleCount == 0)
			return false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Rounds to the nearest dot centre: x 160 gives (160 - 122) / 28 = 1.36, so dot 1.
			// Taps well beyond either end round outside 0..count-1 and are dropped.
			int i = Math.round((event.getX() - startX()) / (2 * radius + spacing));
			if (i >= 0 && i < circleCount)
				listener.onPageSelect(i);
		}
		// Consuming every event from ACTION_DOWN on is what lets ACTION_UP arrive here.
		return true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// current is not checked against the dot count; a position past it highlights no dot.
		current = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
