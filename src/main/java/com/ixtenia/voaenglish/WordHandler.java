/*
 * Applies VoaWord's load and sort results on the handler's thread. Message 1 rebuilds the section
 * indexer, list adapter and pinned header from the current word list, and message 2 shows the
 * error view. Senders call buildSections before posting 1, so the data read here matches wordList.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtenia.voaenglish.adapter.WordListAdapter;
import com.ixtenia.widget.AlphabetIndexer;

class WordHandler extends Handler {
    final VoaWord word;

    WordHandler(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Mode 1 indexes by sectionKeys and any other mode by sectionTitles, both with the
                // same letterCounts.
                if (word.sortMode == 1) {
                    word.sectionIndexer = new AlphabetIndexer(word.sectionKeys,
                            word.letterCounts);
                } else {
                    word.sectionIndexer = new AlphabetIndexer(word.sectionTitles,
                            word.letterCounts);
                }

                word.adapter = new WordListAdapter(word.wordList, word.sectionIndexer,
                        word, word.sortMode, word.ascending,
                        word.mediaHelper, word.typeface);

                word.wordListView.setAdapter(word.adapter);
                word.wordListView.setOnScrollListener(word.adapter);

                // The header is inflated against the list to get its layout params but is not
                // attached, because the list takes it as its pinned header.
                View pinnedHeader = LayoutInflater.from(word).inflate(
                        R.layout.new_word_section_header, word.wordListView,
                        false);
                word.wordListView.setPinnedHeaderView(pinnedHeader);
                word.emptyLayout.showContentView();
                break;
            case 2:
                word.emptyLayout.showErrorView();
                break;
        }
        super.handleMessage(msg);
    }
}
