/*
 * Callback that receives the volume index chosen in the volume dialog.
 */
package com.ixtenia.voaenglish.player;

public interface VolumeChangeListener {
	void onVolumeChanged(int volume);
}
