package com.ixtenia.widget;

/**
 * selectIndex is the Integer tag of the clicked setting item.
 */
public interface OnItemSelectedListener {
	
	/**
	 * Item selected listener
	 */
	public void onItemSelected(int selectIndex);
}
