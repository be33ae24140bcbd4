/*
 * Looks up a word off the UI thread, first in the local dictionary and then, if a network is
 * available, online. A hit fills a new WordUserLearn into the fragment's currentWord and sends
 * message 1; a miss, no network or any exception sends message 2.
 */
package com.ixtenia.voaenglish.comment;

import com.simple.widget.smartext.WordEntry;
import com.simple.widget.smartext.WordLookup;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;

/**
 * 查词 
 */
class WordLookupTask implements Runnable {
    private final String word;
    final WordLookupFragment fragment;

    WordLookupTask(WordLookupFragment w, String word) {
        this.fragment = w;
        this.word = word;
    }

    @Override
    public void run() {
        try {
            WordEntry entry = WordLookup
                    .queryLocalDict(word);
            // A local entry counts as found only when it has a word; an entry with a null word
            // goes on to the online lookup.
            if (entry != null && entry.getWord() != null) {
                fragment.currentWord = new WordUserLearn();
                fragment.currentWord.setWord(entry.getWord());
                // Entry fields are copied by this fixed mapping: getPhonetic to wordZh, getExample
                // to ybEn, getSynonyms to yb and getMeaning to adon. showWord reads them under
                // those names.
                fragment.currentWord.setWordZh(entry.getPhonetic());
                fragment.currentWord.setYbEn(entry.getExample());
                fragment.currentWord.setYb(entry.getSynonyms());
                fragment.currentWord.setAdon(entry.getMeaning());
                // currentWord is written before the message is posted, so the handler reads the
                // new word when it handles message 1.
                fragment.handler.sendEmptyMessage(1);
            } else {
                if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
                    WordEntry word1 = WordLookup
                            .queryWord(false, word);
                    // An online result is accepted only when getPhonetic is not blank, so an entry
                    // with a word but no phonetic counts as not found.
                    if (word1 != null && AppUtils.isNotBlank(word1.getPhonetic())) {
                        fragment.currentWord = new WordUserLearn();
                        fragment.currentWord.setWord(word1.getWord());
                        // Uses the same field mapping as the local branch.
                        fragment.currentWord.setYbEn(word1.getExample());
                        fragment.currentWord.setYb(word1.getSynonyms());
                        fragment.currentWord.setWordZh(word1.getPhonetic());
                        fragment.currentWord.setAdon(""); // the server gives no extra meaning
                        fragment.handler.sendEmptyMessage(1);
                    } else {
                        fragment.handler.sendEmptyMessage(2);
                    }
                } else {
                    fragment.handler.sendEmptyMessage(2);
                }
            }
        } catch (Exception e) {
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
