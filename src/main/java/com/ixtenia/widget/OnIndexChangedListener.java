/*
 * Reports an index change, giving both the previous index and the new one.
 */
package com.ixtenia.widget;

public interface OnIndexChangedListener
{
	public void onChanged(int oldIndex, int index);
}
