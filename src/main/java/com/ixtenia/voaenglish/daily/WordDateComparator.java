/*
 * Orders DailyWord items by descending date string. If the first item's date is "01" and the
 * second's is "02", the result is positive, so the second item comes first. Any exception, such as
 * a null date, makes the pair compare equal.
 */
package com.ixtenia.voaenglish.daily;

import java.util.Comparator;

class WordDateComparator implements Comparator {

	final ActivityViewpager activity;

	WordDateComparator(ActivityViewpager activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object first, Object second) {
		DailyWord word1 = (DailyWord) first;
		DailyWord word2 = (DailyWord) second;

		int result = 0;

		try {
			result = word2.getDate().compareTo(word1.getDate());
		} catch (Exception e) {
			result = 0;
		}

		return result;
	}

}
