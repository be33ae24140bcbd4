/*
 * Caches the section header, word, phonetic, meaning and play-button views of one word_list_item
 * row; WordListAdapter.getView fills it and stores it in the row's tag.
 */
package com.ixtenia.voaenglish.adapter;

import android.widget.Button;
import android.widget.TextView;

public class WordViewHolder {

    final WordListAdapter adapter;
    TextView sectionHeader;
    TextView word;
    TextView phonetic;
    TextView meaning;
    Button playButton;

    public WordViewHolder(WordListAdapter wordListAdapter) {
        adapter = wordListAdapter;
    }

}
