/*
 * Opens the translate fragment's recognizer dialog when the attached view is clicked.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

class TranslateHistoryListener implements View.OnClickListener {
    final TranslateFragment fragment;

    TranslateHistoryListener(TranslateFragment t) {
        this.fragment = t;
    }

    @Override
    public void onClick(View v) {
        fragment.showRecognizerDialog();
    }
}
