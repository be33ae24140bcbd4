/*
 * Orders words by the sort key each one returns for the activity's current sortMode.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.WordUserLearn;

import java.util.Comparator;

public class SortKeyComparator implements Comparator{
    
    final WordRecite activity;
    
    public SortKeyComparator(WordRecite activity){
        this.activity = activity;
    }
    
    public int compareBySortKey(WordUserLearn v1, WordUserLearn v2) {
        // sortMode is read on every call, so it must not change while a sort is running or the
        // order becomes mixed.
        return v1.getSortKey(activity.sortMode).compareTo(v2.getSortKey(activity.sortMode));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySortKey((WordUserLearn) lhs, (WordUserLearn) rhs);
    }

}
