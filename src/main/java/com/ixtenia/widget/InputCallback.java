package com.ixtenia.widget;

public interface InputCallback
{
	/**
	 * Receives the text view's content and the position fixed at construction.
	 */
	public void onSelected(String s, int index);
}
