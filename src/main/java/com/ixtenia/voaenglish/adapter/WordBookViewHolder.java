package com.ixtenia.voaenglish.adapter;

import android.widget.TextView;

/**
 * Views of one word-book row, stored as the row view's tag.
 */
public class WordBookViewHolder {

    final WordBookAdapter adapter;
    TextView name;

    public WordBookViewHolder(WordBookAdapter wordBookAdapter) {
        adapter = wordBookAdapter;
    }

}
