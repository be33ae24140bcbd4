/*
 * Loads one word's definition off the UI thread and shows it in a word row. The background step
 * checks SpeakWordList's shared LruCache, queries WordLookup on a miss, and caches an empty
 * WordEntry when nothing is found. The UI step writes the views only when the definition view's
 * tag still equals this word.
 */
package com.ixtenia.voaenglish.listen;

import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.TextView;

import com.simple.widget.smartext.WordEntry;
import com.simple.widget.smartext.WordLookup;

class WordDefinitionTask extends AsyncTask<String, String, WordEntry> {

	private String word, extra;
	private TextView definitionView, ukView, usView;
	final SpeakWordList list;

	public WordDefinitionTask(SpeakWordList speakWordList,
			TextView definitionView, TextView ukView, TextView usView) {
		super();
		this.list = speakWordList;
		this.definitionView = definitionView;
		this.ukView = ukView;
		this.usView = usView;
		definitionView.setText("释义加载中");
	}

	@Override
	protected WordEntry doInBackground(String... params) {
		return loadDefinition(params);
	}

	protected WordEntry loadDefinition(String... params) {
		word = params[0];
		extra = params[1];
		// The cache is created lazily and sized to the word count at that moment, so a list of 20
		// words caches up to 20 entries.
		if (list.definitionCache == null) {
			list.definitionCache = new LruCache<String, WordEntry>(
					list.words.size());
		}

		WordEntry entry = list.definitionCache.get(word);
		if (entry == null) {
			entry = WordLookup.queryWord(true, word);
			if (entry != null) {
				list.definitionCache.put(word, entry);
			} else {
				// Caching an empty entry stops repeat lookups for an unknown word. Later cache
				// hits return that empty entry rather than null, so they pass the null check
				// below.
				list.definitionCache.put(word, new WordEntry());
				entry = null;
			}
		}
		return entry;
	}

	@Override
	protected void onPostExecute(WordEntry result) {
		showDefinition(result);
	}

	protected void showDefinition(WordEntry result) {
		super.onPostExecute(result);
		// the view may have been recycled for another word meanwhile
		if (result != null && definitionView.getTag() != null
				&& definitionView.getTag().equals(word)) {
			definitionView.setText(result.getPhonetic());
			ukView.setText("英[" + result.getExample() + "]");
			usView.setText("美[" + result.getSynonyms() + "]");
		}
	}
}
