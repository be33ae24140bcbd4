/*
 * SaveListener for a save started from the donation screen; both onSuccess and onFailure return
 * without acting.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.listener.SaveListener;

class DonateSaveListener extends SaveListener {

	final DonateAdd donateAdd;

	DonateSaveListener(DonateAdd donateAdd) {
		super();
		this.donateAdd = donateAdd;
	}

	@Override
	public void onFailure(int code, String msg) {

	}

	@Override
	public void onSuccess() {

	}

}
