package com.ixtenia.widget;

/**
 * Explain group callback
 */
public interface ExplainCallback {
	/**
	 * On changed.
	 */
	public void onChanged();
}
