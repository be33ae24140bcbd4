/*
 * Releases a ToastWithSound's MediaPlayer as soon as it finishes playing, so the sound plays once.
 */
package com.ixtenia.widget;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener
{
	final ToastWithSound toast;

	ReleasePlayerListener(final ToastWithSound toastWithSound)
	{
		this.toast = toastWithSound;
	}

	@Override
	public void onCompletion(final MediaPlayer player)
	{
		player.release();
	}
}
