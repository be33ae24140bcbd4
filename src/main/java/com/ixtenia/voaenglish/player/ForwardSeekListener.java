/*
 * Shifts the lyric time offset 200 units later per click, passes it to PlayerActions.checkTime and
 * shows the offset toast. It mirrors the backward listener.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import com.simple.media.PlayerActions;

class ForwardSeekListener implements android.view.View.OnClickListener {
	final BasePlayerActivity player;

	ForwardSeekListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		// For example, an offset of -200 returns to 0 after one click.
		player.timeOffset = player.timeOffset + 200;
		PlayerActions.checkTime(player, player.timeOffset);
		player.showOffsetToast();
	}
}
