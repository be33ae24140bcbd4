/*
 * A ViewGroup that sizes every child to a square of childSize pixels and sets its own height to
 * exactly childSize. childSize is read from the ArcLayout attributes and minimumOffset from the
 * RayLayout attributes, both clamped at zero. onMeasure derives childStep from the measured width
 * less minimumOffset. onLayout then places each child through computeChildFrame: the reversed
 * branch spaces children apart by step + childSize, and the other branch gives every child the
 * same position.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixtenia.voaenglish.R;

public class RayLayout extends ViewGroup {
	
	private int childStep;
	private int childSize;
	private int minimumOffset;
	private boolean reversed = false;

	public RayLayout(Context context) {
		super(context);
	}

	public RayLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

        if (attrs != null) {
        	TypedArray childSizeA = getContext().obtainStyledAttributes(attrs, R.styleable.ArcLayout, 0, 0);
            childSize = childSizeA.getDimensionPixelSize(2, 0);
            childSize = Math.max(childSize, 0);
            childSizeA.recycle();

            // + Read attributes
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RayLayout, 0, 0);
            minimumOffset = a.getDimensionPixelSize(0, 0);
            minimumOffset = Math.max(minimumOffset, 0);
            a.recycle();
        }
	}

	private static int computeStep(float totalHeight, int itemCount, int itemHeight, int padding) {
		// Float division, so zero children raises no exception. Example: width 500 less offset 20
		// gives 480; for 4 children of 60, 480 / 4 - 60 = 60. A crowded row is floored at padding
		// (0 here).
		return  Math.max((int) ((totalHeight / itemCount) - itemHeight), padding);
	}

	private static Rect computeChildFrame(final boolean reversed, final int minimumOffset, final int childIndex, final int step, final int childSize) {
		final int y;

		if (reversed) {
			// Example: offset 20, step 60, size 60 and index 1 give 20 + 120 + 60 = 200.
			y = minimumOffset + (childIndex * (step + childSize)) + step;
		}
		else {
			// Independent of childIndex, so every child lands on the same spot. Offset 100 and
			// size 60 give 20; an offset smaller than the size gives a negative value.
			y = (minimumOffset - childSize)/2;
		}
		
		// The computed y is used as the left edge, so children run horizontally.
		return new Rect(y, 0, y + childSize, childSize);
	}

	@Override
	protected int getSuggestedMinimumHeight() {
		return childSize;
	}
	
	@Override
	protected int getSuggestedMinimumWidth() {
		// Offset plus every child's width, with no gaps.
		return minimumOffset + (childSize * getChildCount());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		final int arcOffset = minimumOffset;
		final int childStep = this.childStep;
		final int childSize = this.childSize;
		final int childCount = getChildCount();

		for (int i = 0; i < childCount; i++) {
			final Rect frame = computeChildFrame(reversed, arcOffset, i, childStep, childSize);
			getChildAt(i).layout(frame.left, frame.top, frame.right, frame.bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Forces the height to exactly childSize, whatever the parent offers.
		super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY));

		final int childCount = getChildCount();
		final int childSize = this.childSize;
		childStep = computeStep(getMeasuredWidth() - minimumOffset, childCount, childSize, 0);

		for (int i = 0; i < childCount; i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
		}
	}

	public void setChildSize(int childSize) {
		// Negative or unchanged sizes return early without requesting a layout.
		if (this.childSize == childSize || childSize < 0) {
			return;
		}

		this.childSize = childSize;

		requestLayout();
	}
}
