/*
 * Contract for placing menu items: an offset for each index, and laying out a child at left and
 * top.
 */
package com.ixtenia.widget;

import android.view.View;

public interface ArcMenuItemLayout
{
	public int getItemOffset(int index);

	public void layoutChild(View view, int left, int top);
}
