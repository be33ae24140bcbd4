/*
 * Builds its three children in code and routes every search through a click on the search text
 * view. The keyboard action, and each non-empty edit when change-search is on, call performClick
 * on that view. SearchClearListener and SearchClickListener are given this view. Saved state keeps
 * the input's text and hint.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: input, clear button and search button. Searching (button or keyboard action)
 * goes to the SearchCallback; with change-search on, every edit searches too.
 */
public class CommonSearch extends LinearLayout {
	EditText searchInput;
	SearchCallback callback;
	Context context;
	private boolean changeSearch = true;

	public CommonSearch(Context context) {
		this(context, null);
	}

	public CommonSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		searchInput = new EditText(context);
		searchInput.setSingleLine(true);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView clear = new TextView(context);
		clear.setText("×");
		clear.setPadding(16, 8, 16, 8);
		clear.setOnClickListener(new SearchClearListener(this));
		addView(clear);
		final TextView search = new TextView(context);
		search.setText("搜索");
		search.setPadding(16, 8, 16, 8);
		search.setOnClickListener(new SearchClickListener(this));
		addView(search);
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action, not only IME_ACTION_SEARCH, triggers a search here.
				search.performClick();
				return true;
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An edit that leaves the input empty does not search. With change-search off,
				// only the button or the keyboard searches.
				if (changeSearch && s.length() > 0)
					search.performClick();
			}
		});
	}

	public void setOnSearchListener(SearchCallback callback) {
		this.callback = callback;
	}

	public void setChangeSearch(boolean changeSearch) {
		this.changeSearch = changeSearch;
	}

	public void setTextHint(int resId) {
		searchInput.setHint(resId);
	}

	public String getText() {
		return searchInput.getText().toString();
	}

	public void setText(String text) {
		searchInput.setText(text);
		// Setting text in code also fires afterTextChanged, so with change-search on a non-empty
		// setText searches. The cursor then moves to the end.
		searchInput.setSelection(searchInput.length());
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		TextSavedState state = new TextSavedState(super.onSaveInstanceState());
		state.text = searchInput.getText();
		state.hint = searchInput.getHint();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Any other Parcelable is passed to the superclass untouched.
		if (!(state instanceof TextSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		TextSavedState s = (TextSavedState) state;
		super.onRestoreInstanceState(s.getSuperState());
		// Restoring the text fires the watcher too, so with change-search on a restored non-empty
		// query searches again.
		searchInput.setText(s.text);
		searchInput.setHint(s.hint);
	}
}
