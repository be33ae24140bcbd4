/*
 * Orders WordUserLearn entries by the string getSortKey returns for VoaWord's current sortMode,
 * which is read on every compare.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.WordUserLearn;

import java.util.Comparator;

public class WordComparator implements Comparator<WordUserLearn> {
    final VoaWord word;

    public WordComparator(VoaWord word) {
        this.word = word;
    }

    @Override
    public int compare(WordUserLearn lhs, WordUserLearn rhs) {
        return compareBySortKey(lhs, rhs);
    }

    /**
     * Compare by the appropriate key depending on sort mode
     */
    public int compareBySortKey(WordUserLearn lhs, WordUserLearn rhs) {
        String leftKey = lhs.getSortKey(word.sortMode);
        String rightKey = rhs.getSortKey(word.sortMode);
        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple". Keys must not be
        // null.
        return leftKey.compareTo(rightKey);
    }
}
