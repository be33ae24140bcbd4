package com.ixtenia.voaenglish.comment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 600 characters a query may hold are still left.
 */
class InputTextWatcher implements TextWatcher {
	final TranslateFragment fragment;

	InputTextWatcher(TranslateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.wordCountView.setText(String.valueOf(600 - s.length()));
	}
}
