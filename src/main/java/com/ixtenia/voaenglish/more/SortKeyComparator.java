/*
 * Orders sentence notes by ascending sort key, using the key's own compareTo. compare casts both
 * arguments, so every element must be a SentenceBean.
 */
package com.ixtenia.voaenglish.more;

import com.ixtenia.voaenglish.entity.SentenceBean;

import java.util.Comparator;

public class SortKeyComparator implements Comparator {

	final ActivityNote note;

	public SortKeyComparator(ActivityNote note) {
		this.note = note;
	}

	public int compareSentences(SentenceBean s1, SentenceBean s2) {
		return s1.getSortKey().compareTo(s2.getSortKey());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSentences((SentenceBean) lhs, (SentenceBean) rhs);
	}

}
