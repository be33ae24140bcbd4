/*
 * Reads VoaWord's words from assets and reports through its handler. It posts message 1 after
 * buildSections when words exist, and message 2 when the list is null, empty or reading throws.
 */
package com.ixtenia.voaenglish;

class WordLoadRunnable implements Runnable {
    final VoaWord word;

    WordLoadRunnable(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void run() {
        try {
            word.wordList = word.readWordsFromAssets();
            if (word.wordList == null || word.wordList.size() < 1) {
                word.handler.sendEmptyMessage(2);
            } else {
                word.buildSections();
                word.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            word.handler.sendEmptyMessage(2);
        }

    }
}
