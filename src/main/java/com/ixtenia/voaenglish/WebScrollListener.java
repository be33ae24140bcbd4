/*
 * Scroll listener that, when tranBar is set, fades the web activity's bars by scroll offset; any
 * error is swallowed.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.OnIndexChangedListener;

class WebScrollListener implements OnIndexChangedListener {
	WebScrollListener(CommonWeb web) {
		this.web = web;
	}

	@Override
	public void onChanged(int curIndex, int temp) {
		try {
			if (web.tranBar) {
				float alpha;
				int h = AppUtils.dpToPx(web, 55);
				// Here h is 55dp in pixels and the divisor h/3 uses integer division. E.g. with
				// h=165: temp 165 or less gives 0, temp 200 gives 35/55 ≈ 0.64, and temp 220 gives
				// 55/55 = 1.
				int offset = temp - h;
				if (offset <= 0) {
					alpha = 0;
				} else if (offset <= h) {
					alpha = Float.valueOf(offset) / Float.valueOf(h / 3);
					if (alpha >= 1) {
						alpha = 1;
					}
				} else {
					alpha = 1;
				}
				web.fadeBars(alpha);
			}
		} catch (Throwable e) {
		}
	}

	final CommonWeb web;
}
