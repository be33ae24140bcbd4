/*
 * Runs on the thread started by ItemClickListener. It reads the word's audio URL when one is
 * present and logs any exception instead of letting it end the thread.
 */
package com.ixtenia.voaenglish.daily;

class WordPrefetchTask implements Runnable {

	WordPrefetchTask(ItemClickListener listener, DailyWord word) {
		this.listener = listener;
		this.word = word;
	}

	final ItemClickListener listener;
	private final DailyWord word;

	@Override
	public void run() {
		try {
			if (word.getAudioUrl() != null) {

				word.getAudioUrl().length();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
