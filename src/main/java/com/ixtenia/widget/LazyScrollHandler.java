/*
 * Handles the delayed message 1 from LazyScrollTouchListener and reports whether the scroll view
 * is at its bottom, at its top, or in between.
 */
package com.ixtenia.widget;

import android.os.Handler;
import android.os.Message;

class LazyScrollHandler extends Handler
{
	final LazyScrollView scrollView;

	LazyScrollHandler(final LazyScrollView lazyScrollView)
	{
		this.scrollView = lazyScrollView;
	}

	@Override
	public void handleMessage(final Message msg)
	{
	
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 1:
			// Bottom is tested first: content 2000 tall, view height 800 and scrollY 1200 give
			// 2000 <= 2000. Content shorter than the view reports bottom, even at scrollY 0.
			if (this.scrollView.contentView.getMeasuredHeight() <= this.scrollView
					.getScrollY() + this.scrollView.getHeight())
			{
				if (this.scrollView.scrollListener != null) this.scrollView.scrollListener.onReachBottom();
			}
			else if (this.scrollView.getScrollY() == 0)
			{
				if (this.scrollView.scrollListener != null) this.scrollView.scrollListener.onReachTop();
			}
			else if (this.scrollView.scrollListener != null) this.scrollView.scrollListener.onScrolling();
		}
	}
}
