/*
 * Turns a cancelled dialog into a back-key press on the hosting activity, so cancelling acts like
 * pressing back. The stored context must be an Activity.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyCancelListener implements DialogInterface.OnCancelListener {

	final Context activity;

	BackKeyCancelListener(final Context activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(final DialogInterface arg0) {
		((Activity) activity).onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
