/*
 * Supplies ViewPager pages for the activity's words list. Each page is built from a layout holding
 * the English and Chinese text and is cached in the activity's pageViews map by position.
 * destroyItem frees the page's bitmap and detaches the view but leaves it in the map, so
 * instantiateItem reattaches the cached view instead of inflating a new one. Returning
 * POSITION_NONE makes every page be rebuilt through these two methods after notifyDataSetChanged.
 */
package com.ixtenia.voaenglish.daily;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.voaenglish.R;

class ImagePagerAdapter extends PagerAdapter {
	final ActivityViewpager activity;

	ImagePagerAdapter(ActivityViewpager activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		View pageView = activity.pageViews.get(position);

		// Any failure while freeing the bitmap is ignored, so the view is still removed from the
		// container.
		try {
			ImageView imageView = (ImageView) pageView
					.findViewById(R.id.imageView);
			if (imageView != null) {
				Drawable drawable = imageView.getDrawable();
				if (drawable != null && drawable instanceof BitmapDrawable) {
					BitmapDrawable bd = (BitmapDrawable) drawable;

					Bitmap bitmap = bd.getBitmap();

					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}

			}
		} catch (Exception e) {
			// nothing to do
		}
		((ViewPager) container).removeView(pageView);
	}

	@Override
	public int getCount() {
		// The page count follows words, which stays empty until ViewpagerHandler appends the
		// loaded list.
		return activity.words.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// The null check also covers a key that is mapped to null.
		if (activity.pageViews.containsKey(position)
				&& activity.pageViews.get(position) != null) {
			((ViewPager) container).addView(activity.pageViews.get((int) position));
			return activity.pageViews.get(position);
		}
		// Reached only when no cached view exists for this position.
		final DailyWord bean = activity.words.get(position);

		View pageView = LayoutInflater.from(activity).inflate(
				R.layout.vp_item_daily, null);

		ImageView imageView = (ImageView) pageView
				.findViewById(R.id.imageView);

		LinearLayout layout = (LinearLayout) pageView
				.findViewById(R.id.layoutText);

		SmartTextView textViewEnglish = (SmartTextView) pageView
				.findViewById(R.id.textViewEnglish);

		SmartTextView textViewChinese = (SmartTextView) pageView
				.findViewById(R.id.textViewChinese);

		textViewEnglish.setClickable(true);

		textViewChinese.setClickable(true);

		textViewEnglish.setText(bean.getEnglish());
		textViewChinese.setText(bean.getChinese());
		// Clicks on the text area go to ItemClickListener along with this page's word.
		layout.setOnClickListener(new ItemClickListener(this, bean));

		activity.pageViews.put(position, pageView);

		((ViewPager) container).addView(pageView, 0);
		// The view itself is the page key, which isViewFromObject matches by identity.
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

}
