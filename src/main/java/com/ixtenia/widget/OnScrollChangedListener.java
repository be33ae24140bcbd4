/*
 * Callback that receives a new scroll position as x and y values.
 */
package com.ixtenia.widget;

public interface OnScrollChangedListener {
	public void onScrolled(int newX, int newY);
}
