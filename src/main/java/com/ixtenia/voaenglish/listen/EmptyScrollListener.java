/*
 * A scroll-change listener tied to an ActivityModel whose onScrolled ignores both the distance and
 * the scroll value.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.widget.OnScrollChangedListener;

class EmptyScrollListener implements OnScrollChangedListener {

	final ActivityModel model;

	EmptyScrollListener(ActivityModel model) {
		this.model = model;
	}

	@Override
	public void onScrolled(int distanceX, int scroll) {

	}
}
