/*
 * show() and dismiss() each start two animators together: one fades the background between
 * transparent and the dim colour, and one moves the first child between its own height below and
 * 0. The animating flag blocks overlapping runs. This class only sets the flag, and the expand and
 * collapse listeners it creates are given this layout. applyOffset moves the first child by a
 * translation for code in this package.
 */
package com.ixtenia.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtenia.framework.ViewPropertyCompat;

/**
 * A dimmed sheet whose first child slides up from the bottom on show() and back down on dismiss().
 * A touch outside that child dismisses it.
 */
public class CustomRelativeLayout extends RelativeLayout {
	private static final int DIM_COLOR = 0x99000000;
	boolean animating;
	float translationOffset;

	public CustomRelativeLayout(Context context) {
		this(context, null);
	}

	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new LayoutTouchListener(this));
	}

	static void applyOffset(CustomRelativeLayout layout, float offset) {
		ViewPropertyCompat.setTranslationY(layout.getChildAt(0), offset);
	}

	void handleTouchDown() {
		dismiss();
	}

	private float sheetHeight() {
		View sheet = getChildAt(0);
		// Before the first layout the child's height is 0, so it is measured with the screen width
		// as the limit to get the slide distance.
		if (sheet.getHeight() == 0)
			sheet.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,
					MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
		// For example, a sheet laid out at 480px slides 480px, and one not yet laid out uses its
		// measured height.
		return sheet.getHeight() > 0 ? sheet.getHeight() : sheet.getMeasuredHeight();
	}

	public void show() {
		if (animating)
			return;
		animating = true;
		translationOffset = sheetHeight();
		ValueAnimator color = ValueAnimator.ofObject(new ArgbEvaluator(), 0, DIM_COLOR);
		color.addUpdateListener(new LayoutColorUpdateListener(this));
		ValueAnimator offset = ValueAnimator.ofFloat(translationOffset, 0);
		offset.addUpdateListener(new LayoutOffsetUpdateListener(this));
		offset.addListener(new LayoutExpandAnimatorListener(this));
		color.start();
		offset.start();
	}

	public void dismiss() {
		// Dismissing while hidden or mid-animation does nothing, so repeated outside taps start
		// only one collapse.
		if (animating || getVisibility() != VISIBLE)
			return;
		animating = true;
		translationOffset = sheetHeight();
		ValueAnimator color = ValueAnimator.ofObject(new ArgbEvaluator(), DIM_COLOR, 0);
		color.addUpdateListener(new LayoutColorAnimatorListener(this));
		ValueAnimator offset = ValueAnimator.ofFloat(0, translationOffset);
		offset.addUpdateListener(new LayoutOffsetAnimatorListener(this));
		offset.addListener(new LayoutCollapseAnimatorListener(this));
		color.start();
		offset.start();
	}
}
