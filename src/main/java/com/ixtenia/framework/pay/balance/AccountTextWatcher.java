/*
 * Calls the callback on every edit of the account field; the before and after hooks do nothing. A
 * null callback makes it inert.
 */
package com.ixtenia.framework.pay.balance;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 账号输入框内容改变时通知回调(清空密码)
 */
class AccountTextWatcher implements TextWatcher {
	final DialogBuilder builder;
	final DialogCallback callback;

	AccountTextWatcher(DialogBuilder builder, DialogCallback callback) {
		this.builder = builder;
		this.callback = callback;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (callback != null)
			callback.onCallback();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
