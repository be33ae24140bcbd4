/*
 * Receives a time to seek to and a string, which LyricLineClickListener passes empty.
 */
package com.ixtenia.widget;

public interface LyricSeekListener
{
	public void onSeek(float f, String s);
}
