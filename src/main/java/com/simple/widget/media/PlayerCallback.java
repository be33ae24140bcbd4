/*
 * Receives progress, completion state and errors from MediaPlayerManager.
 */
package com.simple.widget.media;

public interface PlayerCallback {
	public void onProgress(int duration,int position);
	public void onPlayStateChanged(boolean isCompleted);
	public void onError(Throwable e);
}
