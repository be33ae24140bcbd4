// Stand-in for the sliding-menu library (SlidingActivityHelper): wraps the activity's content view in
// a SlidingMenu whose behind view is the menu set with setBehindContentView.
package com.ixtenia.framework.slidemenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

public class SlidingActivityHelper {
	private static final String KEY_OPEN = "SlidingActivityHelper.open";
	private final SlidingMenu slidingMenu;
	private View aboveView;
	private boolean postCreated;

	public SlidingActivityHelper(Activity activity) {
		this.slidingMenu = new SlidingMenu(activity);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	/** Puts the sliding menu where the content view was, holding the content above the menu. */
	public void onPostCreate(Bundle savedInstanceState) {
		postCreated = true;
		attach();
		if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_OPEN))
			slidingMenu.showMenu(false);
	}

	private void attach() {
		if (aboveView == null || aboveView.getParent() == slidingMenu)
			return;
		ViewGroup parent = (ViewGroup) aboveView.getParent();
		LayoutParams params = aboveView.getLayoutParams();
		if (parent != null)
			parent.removeView(aboveView);
		if (slidingMenu.getParent() != null)
			((ViewGroup) slidingMenu.getParent()).removeView(slidingMenu);
		slidingMenu.setContent(aboveView);
		if (parent != null)
			parent.addView(slidingMenu, params);
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_OPEN, slidingMenu.isMenuShowing());
	}

	public void registerAboveContentView(View v, LayoutParams params) {
		aboveView = v;
		if (postCreated)
			attach();
	}

	public void setBehindContentView(View view, LayoutParams params) {
		view.setLayoutParams(params);
		slidingMenu.setMenu(view);
	}

	public View findViewById(int id) {
		return slidingMenu.findViewById(id);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	/** Back closes an open menu. */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent(true);
			return true;
		}
		return false;
	}
}
