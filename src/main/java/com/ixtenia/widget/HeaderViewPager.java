package com.ixtenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before the scrollable content
 * below it (the current page's list, see setCurrentScrollableContainer) scrolls; pulling down
 * brings the header back once that content is at its top.
 */
public class HeaderViewPager extends LinearLayout {
	private final ScrollStateHelper scrollHelper = new ScrollStateHelper();
	private OnScrollChangedListener scrollListener;
	private final int touchSlop;
	private float lastY, downY;
	private boolean dragging;
	private VelocityTracker velocityTracker;

	public HeaderViewPager(Context context) {
		this(context, null);
	}

	public HeaderViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setCurrentScrollableContainer(ScrollableViewProvider provider) {
		scrollHelper.setScrollable(provider);
	}

	public void setOnScrollListener(OnScrollChangedListener listener) {
		scrollListener = listener;
	}

	private int maxScroll() {
		View header = getChildAt(0);
		return header == null ? 0 : header.getMeasuredHeight();
	}

	/**
	 * The children below the header get the full height, so they fill the view once the header is
	 * scrolled away.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() < 2 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
			return;
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				MeasureSpec.getSize(heightMeasureSpec) + maxScroll(), MeasureSpec.EXACTLY));
		setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	public void scrollTo(int x, int y) {
		y = Math.max(0, Math.min(y, maxScroll()));
		if (y != getScrollY()) {
			super.scrollTo(x, y);
			if (scrollListener != null)
				scrollListener.onScrolled(x, y);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = y;
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = lastY - y;
				lastY = y;
				if (!dragging && Math.abs(y - downY) > touchSlop)
					dragging = true;
				// Up moves first hide the header; down moves show it once the list is at its top.
				if (dragging && ((dy > 0 && getScrollY() < maxScroll())
						|| (dy < 0 && getScrollY() > 0 && scrollHelper.isAtTop()))) {
					scrollBy(0, (int) dy);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				int velocity = (int) -velocityTracker.getYVelocity();
				if (dragging && getScrollY() >= maxScroll() && velocity > 0)
					scrollHelper.fling(velocity, velocity, 0);
				velocityTracker.recycle();
				velocityTracker = null;
				break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
