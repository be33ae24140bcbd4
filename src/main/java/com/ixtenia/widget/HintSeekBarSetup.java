/*
 * Runnable that records a HintSeekBar's screen size and its position on screen into the bar's
 * fields.
 */
package com.ixtenia.widget;

import com.ixtenia.voaenglish.util.AppUtils;

class HintSeekBarSetup implements Runnable {

	final HintSeekBar seekBar;

	HintSeekBarSetup(final HintSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public void run() {
		// The array is allocated first because getLocationOnScreen writes x and y into the
		// two-element array it is given.
		seekBar.location = new int[2];
		seekBar.screenSize = AppUtils.getScreenSize(seekBar.getContext());
		seekBar.getLocationOnScreen(seekBar.location);
	}
}
