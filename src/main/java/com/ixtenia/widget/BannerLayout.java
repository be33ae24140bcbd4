/*
 * setViewUrls installs an adapter that reports a huge page count for two or more urls and maps
 * each page to url index position modulo size, so paging never reaches an end. Auto scroll is a
 * delayed message with what 1000 on a handler whose callback is BannerAutoScrollCallback. Start
 * and stop both remove pending messages, so start never queues a second one. A touch down stops
 * it, up or cancel restarts it, and detaching stops it.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless, self-scrolling picture pager. A tap on a page reports its position; touches stop
 * the auto scroll and are reported to the ToggleListener (false while touching).
 */
public class BannerLayout extends RelativeLayout {
	ViewPager pager;
	Handler handler = new Handler(new BannerAutoScrollCallback(this));
	boolean autoScrolling;
	int autoScrollWhat = 1000;
	long scrollDelay = 4000;
	private List<String> urls = new ArrayList<String>();
	private ItemClickListener itemClickListener;
	private ToggleListener toggleListener;

	public BannerLayout(Context context) {
		this(context, null);
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnBannerItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnTouchSplite(ToggleListener listener) {
		toggleListener = listener;
	}

	public void setViewUrls(List<String> viewUrls) {
		urls = viewUrls;
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// With zero or one url the pager holds exactly that many pages and does not loop.
				return urls.size() <= 1 ? urls.size() : Integer.MAX_VALUE;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				SmartImageView image = new SmartImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageUrl(urls.get(position % urls.size()));
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The click reports the url index, not the raw page position.
						if (itemClickListener != null)
							itemClickListener.onItemClick(position % urls.size());
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing the view lets instantiateItem build a fresh one when the page comes
				// back.
				container.removeView((View) object);
			}
		});
		if (urls.size() > 1) {
			// Start in the middle, on a page showing the first url, so both directions loop.
			int middle = Integer.MAX_VALUE / 2;
			// With 3 urls, middle is 1073741823, which divides by 3, so paging starts there on url
			// 0. With 4 urls it starts at 1073741820.
			pager.setCurrentItem(middle - middle % urls.size(), false);
			startAutoScroll();
		} else {
			stopAutoScroll();
		}
	}

	private void startAutoScroll() {
		handler.removeMessages(autoScrollWhat);
		autoScrolling = true;
		handler.sendEmptyMessageDelayed(autoScrollWhat, scrollDelay);
	}

	private void stopAutoScroll() {
		autoScrolling = false;
		handler.removeMessages(autoScrollWhat);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				stopAutoScroll();
				if (toggleListener != null)
					toggleListener.onToggle(false);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (toggleListener != null)
					toggleListener.onToggle(true);
				// A single image never restarts auto scroll after a touch.
				if (urls.size() > 1)
					startAutoScroll();
				break;
		}
		// The event still goes on to the pager, so swipes and taps keep working after the listener
		// is told.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending message keeps the handler from scrolling a detached pager.
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
}
