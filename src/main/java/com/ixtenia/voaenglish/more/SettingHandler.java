/*
 * Handler tied to the study settings screen that passes every message straight to the base
 * Handler.
 */
package com.ixtenia.voaenglish.more;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {

	final ActivityStudySetting settings;

	SettingHandler(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
