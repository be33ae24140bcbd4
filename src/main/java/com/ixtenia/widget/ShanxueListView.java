/*
 * A ListView whose vertical overscroll limit is 60 density-independent pixels, converted to pixels
 * once at construction. Every overScrollBy call passes that distance in place of the vertical
 * limit it was given, while the horizontal limit passes through unchanged.
 */
package com.ixtenia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

public class ShanxueListView extends ListView {

	public ShanxueListView(Context context) {
		super(context);
		// Must be assigned before initOverscroll, which reads it.
		mContext = context;
		initOverscroll();
	}

	public ShanxueListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initOverscroll();
	}

	public ShanxueListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initOverscroll();
	}

	private Context mContext;
	private int overscrollDistance; // 回弹距离

	private void initOverscroll() {
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		// Example: a density of 3.0 gives 180 px.
		overscrollDistance = (int) (60 * metrics.density); // 回弹距离
	}

	@SuppressLint("NewApi")
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, overscrollDistance,
				isTouchEvent);
	}
}
