package com.ixtenia.widget;

/**
 * Told whether the banner is being touched (true) or let go (false).
 */
public interface ToggleListener {
	public void onToggle(boolean touching);
}
