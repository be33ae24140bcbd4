/*
 * When the font-size dialog closes, reloads the stored font size into the player and scrolls back
 * to the current lyric line.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class FontSizeDismissListener implements android.content.DialogInterface.OnDismissListener {
	final BasePlayerActivity player;

	FontSizeDismissListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onDismiss(DialogInterface dialog) {
		player.updateLoopButton(-1);
		// The default depends on the device: tablets use 9.8 dp converted to pixels and phones use
		// a raw 19.8. A saved "fontsize" value overrides both.
		if (AppUtils.isTablet(player)) {
			player.fontSize = SettingsPrefs.getFloat2("fontsize", AppUtils.dpToPx(player, 9.8F));
		} else {
			player.fontSize = SettingsPrefs.getFloat2("fontsize", 19.8F);
		}
		// This runs after fontSize is updated, so the scroll uses the new size.
		player.scrollToLine(player.currentLine, true);
	}
}
