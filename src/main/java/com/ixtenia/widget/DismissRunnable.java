package com.ixtenia.widget;

/**
 * Closes the letter popup of a {@link BladeView} once the touch has ended.
 */
class DismissRunnable implements Runnable {
	final BladeView bladeView;

	DismissRunnable(final BladeView bladeView) {
		this.bladeView = bladeView;
	}

	@Override
	public void run() {
		if (bladeView.popupWindow != null && bladeView.popupWindow.isShowing()) {
			bladeView.popupWindow.dismiss();
		}
	}
}
