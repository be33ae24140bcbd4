/*
 * Drives the banner's auto-scroll. Each matching message moves the pager one page forward and
 * schedules the next, so the loop runs until autoScrolling is cleared or pager is null.
 */
package com.ixtenia.widget;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollCallback implements Handler.Callback
{
	final BannerLayout banner;

	BannerAutoScrollCallback(final BannerLayout bannerLayout)
	{
		this.banner = bannerLayout;
	}

	@Override
	public boolean handleMessage(final Message msg)
	{
		if ((msg.what == this.banner.autoScrollWhat) && (this.banner.pager != null)
				&& (this.banner.autoScrolling))
		{
			this.banner.pager.setCurrentItem(this.banner.pager.getCurrentItem() + 1, true);
			this.banner.handler.sendEmptyMessageDelayed(this.banner.autoScrollWhat,
					this.banner.scrollDelay);
		}
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}
}
