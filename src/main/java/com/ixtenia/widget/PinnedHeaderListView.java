/*
 * A ListView that draws one extra header view over its rows and keeps it pinned to the top edge.
 * The header is measured in onMeasure and laid out at the origin in onLayout. updatePinnedHeader
 * then positions it using a state code that the adapter (cast to ArcMenuItemLayout in setAdapter)
 * returns for the first visible row: 0 hides it, 1 shows it opaque at the top, and 2 slides it up
 * and fades it as that row's bottom rises. headerVisible carries that result to dispatchDraw.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    // 是否可见
	private boolean headerVisible;
	private View pinnedHeader;
	private int headerWidth;
	private int headerHeight;
	
    /**
     * Set only by setAdapter through a cast, so any adapter given to this list must be an
     * ArcMenuItemLayout.
     */
    private ArcMenuItemLayout pinnedAdapter;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Dereferences pinnedAdapter whenever a header is set, so the adapter must be set before a
	 * header is laid out.
	 */
	public void updatePinnedHeader(int firstVisibleItem) {
		if (pinnedHeader != null) {
			int headerBottom = 0;
			int itemOffset = pinnedAdapter.getItemOffset(firstVisibleItem);
			switch (itemOffset) {
			case 0:
				headerVisible = false;
				break;
			case 1:
				pinnedAdapter.layoutChild(pinnedHeader, firstVisibleItem, 255);
				if (pinnedHeader.getTop() != headerBottom) {
					pinnedHeader.layout(0, headerBottom, headerWidth,
							headerBottom + headerHeight);
				}
				headerVisible = true;
				break;
			case 2:
				View firstView = getChildAt(0);
				int bottom = firstView.getBottom();
				firstView.getHeight();
				// This local shadows the field and holds the header's current height; the layout
				// call below uses the measured field this.headerHeight for the bottom edge.
				int headerHeight = pinnedHeader.getHeight();
				int y;
				int alpha;
				// Example: header 40 px high and the first row's bottom at 10 gives y = -30, so
				// the header is pushed 30 px above the top, and alpha = 255 * 10 / 40 = 63.
				if (bottom < headerHeight) {
					y = (bottom - headerHeight);
					alpha = 255 * (headerHeight + y) / headerHeight;
				} else {
					y = 0;
					alpha = 255;
				}
				pinnedAdapter.layoutChild(pinnedHeader, firstVisibleItem, alpha);
				if (pinnedHeader.getTop() != y) {
					pinnedHeader.layout(0, y, headerWidth, this.headerHeight + y);
				}
				headerVisible = true;
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible && pinnedHeader != null) {
			// Drawn after super.dispatchDraw, so the header covers the rows beneath it.
			drawChild(canvas, pinnedHeader, getDrawingTime());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeader != null) {
			pinnedHeader.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeader != null) {
			// Measured with the list's own specs, so the header can be as wide as the list.
			measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeader.getMeasuredWidth();
			headerHeight = pinnedHeader.getMeasuredHeight();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		pinnedAdapter = (ArcMenuItemLayout) adapter;
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeader = view;
		if (pinnedHeader != null) {
			setFadingEdgeLength(0);
		}
		// Re-runs onMeasure and onLayout so the new header gets its size and position.
		requestLayout();
	}
}
