/*
 * Binds a word position at construction and, on click, asks the view to look up the word at that
 * position.
 */
package com.simple.widget.smartext;

import android.view.View;

class WordClickListener implements View.OnClickListener {

    private final int position;
    private final SmartTextView view;

    WordClickListener(SmartTextView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        view.lookupWord(view.context, position);
    }
}
