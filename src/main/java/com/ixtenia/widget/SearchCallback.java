/*
 * Callback for search input that has been cleared, submitted with a query, or submitted empty.
 */
package com.ixtenia.widget;

public interface SearchCallback {
	public void onSearchClear();
	public void onSearch(String search);
	public void onSearchEmpty();
}
