// Stand-in for the sliding-menu library (SlidingMenu.OnOpenedListener): called once the menu is fully open.
package com.ixtenia.framework.slidemenu;

public interface OnOpenedListener {
	void onOpened();
}
