/*
 * Update callback for the web activity whose success and failure methods both do nothing, so
 * update results are not acted on.
 */
package com.ixtenia.voaenglish;

import cn.bmob.v3.listener.UpdateListener;

class WebUpdateListener extends UpdateListener {

	WebUpdateListener(CommonWeb commonWeb1) {
		web = commonWeb1;
	}

	public void onFailure(int code, String message) {
	}

	public void onSuccess() {

	}

	final CommonWeb web;
}
