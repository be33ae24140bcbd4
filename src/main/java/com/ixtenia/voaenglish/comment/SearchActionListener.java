/*
 * Maps the keyboard's search action on inputText to a click on searchButton, so pressing search on
 * the keyboard acts like tapping the button.
 */
package com.ixtenia.voaenglish.comment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.AppUtils;

class SearchActionListener implements TextView.OnEditorActionListener {


    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed (true) even when the input is blank, in which case nothing
        // happens; other actions return false so the editor handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (AppUtils.isNotBlank(fragment.inputText.getText().toString()))
                fragment.searchButton.performClick();

            return true;
        }
        return false;
    }

    SearchActionListener(TranslateFragment fragment1) {
    super();
        fragment = fragment1;
    }

    final TranslateFragment fragment;
}
