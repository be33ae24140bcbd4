/*
 * Click handler that shows the web options dialog built from the web_options string array, passing
 * a ShareOptionListener to act on the chosen position.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.DialogUtil;

class WebShareClickListener implements android.view.View.OnClickListener {

	WebShareClickListener(CommonWeb commonWeb) {
		web = commonWeb;
	}

	public void onClick(View view) {
		String options[] = ResourceUtil.getStringArray2(R.array.web_options);
		DialogUtil.askSure(web, "hehe", options, new ShareOptionListener(this), false);
	}
	final CommonWeb web;
}
