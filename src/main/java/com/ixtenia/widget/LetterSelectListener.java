package com.ixtenia.widget;

/**
 * Receives the letter touched on a {@link BladeView}.
 */
public interface LetterSelectListener {
	public void onLetterSelected(String letter);
}
