/*
 * Turns search box events into word lookups. An empty search, or text that AppUtils.isValidText
 * rejects with a limit of 2, shows the same word_empty toast. Valid text is trimmed and passed to
 * the fragment's searchWord. Clearing the box does nothing.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.SearchCallback;

/**
 * 搜索回调 
 */
class WordSearchListener implements SearchCallback {
    final WordLookupFragment fragment;

    WordSearchListener(WordLookupFragment w) {
        this.fragment = w;
    }


    @Override
    public void onSearchEmpty() {
        fragment.showIconToast(R.drawable.ic_heart, R.string.word_empty);
    }

    @Override
    public void onSearch(String word) {
        if (AppUtils.isValidText(word, 2)) {
            fragment.searchWord(word.trim());
        } else {
            fragment.showIconToast(R.drawable.ic_heart, R.string.word_empty);
        }
    }

    @Override
    public void onSearchClear() {

    }

}
