package com.ixtenia.widget;

/**
 * Receives the position of the tapped banner page.
 */
public interface ItemClickListener {
	public void onItemClick(int position);
}
