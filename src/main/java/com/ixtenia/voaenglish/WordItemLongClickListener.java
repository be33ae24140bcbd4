/*
 * Consumes every long press on a word row without acting, so the press does not also trigger the
 * row's item click.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.AdapterView;

class WordItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final VoaWord word;

    WordItemLongClickListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        return true;
    }
}
