/*
 * Toggles the bottom bar on click with a 300 ms vertical slide. The bar slides in from below when
 * it is gone or invisible, and slides out downward when it is visible.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import android.view.animation.TranslateAnimation;

class PanelToggleListener implements View.OnClickListener {
	final BasePlayerActivity player;

	PanelToggleListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		if (player.bottomBar.getVisibility() == View.GONE || player.bottomBar.getVisibility() == View.INVISIBLE) {
			// The animation starts one bar-height below the bar's resting place and ends at it.
			// setFillAfter keeps the final position.
			TranslateAnimation animation1 = new TranslateAnimation(0.0F, 0.0F, player.bottomBar.getHeight(), 0.0F);
			animation1.setDuration(300L);
			animation1.setFillAfter(true);
			player.bottomBar.setAnimation(animation1);
			player.bottomBar.setVisibility(View.VISIBLE);
		} else {
			// This animation slides the bar from its resting place down by its own height.
			TranslateAnimation animation2 = new TranslateAnimation(0.0F, 0.0F, 0.0F, player.bottomBar.getHeight());
			animation2.setDuration(300L);
			animation2.setFillAfter(true);
			player.bottomBar.setAnimation(animation2);
			player.bottomBar.setVisibility(View.INVISIBLE);
			// Message 997 reaches handler7 30 ms after the 300 ms slide ends, so it is handled
			// after the bar has moved out.
			player.handler7.sendEmptyMessageDelayed(997, 330L);
		}
	}
}
