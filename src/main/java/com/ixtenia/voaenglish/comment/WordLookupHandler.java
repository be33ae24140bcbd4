/*
 * Carries lookup results from the background task to the fragment on the thread that created the
 * handler. Message 0 copies the trimmed search text into the search box, 1 shows currentWord, and
 * 2 reopens the keyboard and reports that the word was not found. Other codes only reach the base
 * handler.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtenia.voaenglish.util.AppUtils;

class WordLookupHandler extends Handler {
    final WordLookupFragment fragment;

    WordLookupHandler(WordLookupFragment w) {
        this.fragment = w;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.searchView.setText(fragment.searchText.trim());
                break;
            case 1:
                try {
                    // Errors while displaying the word are logged.
                    fragment.showWord(fragment.currentWord);
                } catch (Exception e) {
                    Log.w("WordLookupHandler", "showWord failed", e);
                }
                break;
            case 2:
                AppUtils.toggleSoftInput(fragment.getActivity(), true);
                fragment.showToastText("没有找到该单词!");
                break;
        }
        super.handleMessage(msg);
    }
}
