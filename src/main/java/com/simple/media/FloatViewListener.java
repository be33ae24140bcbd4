/*
 * Moves and dismisses the floating lyric window for the service. A drag shifts its layout params
 * and saves the new position; dismiss turns the desk-lyric setting off and removes the view.
 */
package com.simple.media;

import android.view.WindowManager;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class FloatViewListener implements DragListener {

	final MusicService service;

	FloatViewListener(final MusicService service) {

		this.service = service;
	}

	@Override
	public void onDrag(float dx, float dy) {
		try {
			final WindowManager.LayoutParams params = service.layoutParams;
			// Deltas add to the current params, so each call is a relative move; the float sums
			// are truncated into the int fields.
			params.x += dx;
			params.y += dy;
			service.windowManager.updateViewLayout(service.floatingLyricView, service.layoutParams);
			// Saved as "x_y", for example "120_340".
			final String value = String.valueOf(service.layoutParams.x)
					+ "_"
					+ String.valueOf(service.layoutParams.y);
			SettingsPrefs.setString(AppConstants.KEY_LYRIC_POSITION,
					value);
		} catch (final Throwable ignored) {
		}
	}

	@Override
	public void onDismiss() {
		try {
			SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LYRIC, false);
			service.windowManager.removeView(service.floatingLyricView);
			service.floatingLyricShown = false;
		} catch (final Throwable ignored) {
		}
	}
}
