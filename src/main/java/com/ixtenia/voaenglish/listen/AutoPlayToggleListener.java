/*
 * Each click flips the stored "auto_play" preference and swaps the icon to match: grey when
 * auto-play turns off, the normal image when it turns on. With no stored value the read defaults
 * to true, so the first click turns it off.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class AutoPlayToggleListener implements View.OnClickListener {
	final ModelReciteRead model;
	private final ImageView icon;

	AutoPlayToggleListener(ModelReciteRead model, ImageView imageView) {
		this.model = model;
		this.icon = imageView;
	}

	@Override
	public void onClick(View v) {
		// Any exception is swallowed, so a failing call stops the click there without error.
		try {
			if (SettingsPrefs.getBoolean2(
					"auto_play", true)) {
				icon.setImageResource(R.drawable.button_read_new_bg_grey);
				SettingsPrefs.setBoolean(
						"auto_play", false);
			} else {
				icon.setImageResource(R.drawable.button_read_new_bg);
				SettingsPrefs.setBoolean(
						"auto_play", true);
			}
		} catch (Exception e) {
		}
	}

}
