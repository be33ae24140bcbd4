/*
 * Handles a tap on a page's text area by starting WordPrefetchTask for that page's word on a new
 * thread and showing a short toast.
 */
package com.ixtenia.voaenglish.daily;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.voaenglish.R;

class ItemClickListener implements View.OnClickListener {

	final ImagePagerAdapter adapter;

	ItemClickListener(ImagePagerAdapter adapter, DailyWord word) {
		this.adapter = adapter;
		this.word = word;
	}

	private final DailyWord word;

	@Override
	public void onClick(View v) {
		Thread thread = new Thread(new WordPrefetchTask(this, word));
		thread.start();
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(adapter.activity, R.string.msg_use_in_code, 0).show();

	}

}
