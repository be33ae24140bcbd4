/*
 * Callback that receives a playback speed value from the speed dialog.
 */
package com.ixtenia.voaenglish.player;

public interface SpeedChangeListener {
	void onSpeedChanged(float speed);
}
