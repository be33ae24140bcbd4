/*
 * Sets the lyric time offset back to 0, passes it to PlayerActions.checkTime, and shows the offset
 * toast.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import com.simple.media.PlayerActions;

class ResetSeekListener implements android.view.View.OnClickListener {
	final BasePlayerActivity player;

	ResetSeekListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		// This undoes any number of 200-unit steps from the forward and backward listeners at
		// once.
		player.timeOffset = 0;
		PlayerActions.checkTime(player, 0);
		player.showOffsetToast();
	}
}
