/*
 * Callback contract for progress updates and a final finished notification.
 */
package com.simple.widget.media;

public interface EvaluatorCallback {

	void onProgress(int duration, int curPostion);

	void onFinished(boolean forcePlayError);
	
}
