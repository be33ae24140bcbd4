package com.ixtenia.framework.viewpager;

/**
 * A tab view of a CommonNavigator; told when its page becomes (or stops being) the current one.
 */
public interface TabPageItem {
	public void onSelected();

	public void onDeselected();
}
