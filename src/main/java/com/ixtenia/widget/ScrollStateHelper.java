package com.ixtenia.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * Scroll State Helper.
 */
public class ScrollStateHelper {

	/**
	 * With no provider set, isAtTop reports false and fling does nothing.
	 */
	private ScrollableViewProvider scrollable;
	/**
	 * Read once per instance; used to pick the fling call for AbsListView.
	 */
	private int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * Is this WebView at top.
	 */
	private boolean isWebViewAtTop(WebView view) {
		// A null view is never at top; any scroll offset of zero or less counts.
		return view == null ? false : view.getScrollY() <= 0;
	}

	/**
	 * Is this AdapterView at top.
	 */
	private boolean isAdapterViewAtTop(AdapterView view) {
		boolean value = false;
		// An adapter view with no children counts as at top. Otherwise the first item must be
		// position 0 with its top exactly at 0, so top padding makes this false.
		if (null != view) {
			// Holds the first visible position, not a count.
			int mVisibleItemCount = view.getFirstVisiblePosition();
			View topChildView = view.getChildAt(0);
			if (topChildView == null) {
				value = true;
			} else {
				if (mVisibleItemCount == 0 && topChildView.getTop() == 0) {
					value = true;
				}
			}
		}
		return value;
	}

	/**
	 * Is this ScrollView at top.
	 */
	private boolean isScrollViewAtTop(ScrollView view) {
		return view == null ? false : view.getScrollY() <= 0;
	}

	/**
	 * Find scrollable view.
	 */
	private View findScrollable() {
		return scrollable == null ? null : scrollable.getScrollView();
	}

	/**
	 * NewApi is suppressed because AbsListView.fling is only called when sdkVersion is 21 or more.
	 */
	@SuppressLint("NewApi")
	public void fling(int velocityX, int velocityY, int remainDistance) {
		View view = findScrollable();
		if (view instanceof AbsListView) {
			AbsListView absListView = (AbsListView) view;
			if (sdkVersion >= 21) {
				absListView.fling(velocityX);
			} else {
				// smoothScrollBy takes a distance and a duration, so velocityY and remainDistance
				// are used as those.
				absListView.smoothScrollBy(velocityY, remainDistance);
			}
		} else if (view instanceof ScrollView) {
			ScrollView scrollView = (ScrollView) view;
			scrollView.fling(velocityX);
		} else if (view instanceof WebView) {
			WebView webView = (WebView) view;
			webView.flingScroll(0, velocityX);
		}
	}

	public void setScrollable(ScrollableViewProvider scrollable) {
		this.scrollable = scrollable;
	}

	/**
	 * Is this view at top.
	 */
	public boolean isAtTop() {
		View view = findScrollable();
		// AdapterView is tested first; any type other than the three handled reports false.
		return view == null
				? false
				: view instanceof AdapterView
						? isAdapterViewAtTop((AdapterView) view)
						: view instanceof ScrollView
								? isScrollViewAtTop((ScrollView) view)
								: view instanceof WebView ? isWebViewAtTop((WebView) view) : false;
	}

}
