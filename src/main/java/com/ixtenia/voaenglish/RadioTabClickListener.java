/*
 * Click handler for one radio tab: it keeps the tab's index and, on click, sets the radio
 * activity's ViewPager to that page through the adapter's radio field.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class RadioTabClickListener implements android.view.View.OnClickListener {

	RadioTabClickListener(RadioTabAdapter radioTabAdapter, int i) {
		adapter = radioTabAdapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		// 当Tab被点击的时候,我们让ViewPager跳转到对应位置
		adapter.radio.viewPager.setCurrentItem(position);
	}

	final RadioTabAdapter adapter;
	private final int position;
}
