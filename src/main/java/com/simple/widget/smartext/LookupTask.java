/*
 * Looks up the view's selected word once and reports the outcome to the view's handler. Message
 * 110 carries the WordEntry, 112 means not found, and 113 means no network. Each path ends by
 * posting one of these messages.
 */
package com.simple.widget.smartext;

import android.os.Message;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;

import java.util.Locale;

class LookupTask implements Runnable {

    private final SmartTextView view;

    LookupTask(SmartTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            WordEntry wordEntry = null;
            // Letters-only words such as "Hello" go through queryWord, which tries the local
            // dictionary first. Anything else, such as "ice cream" or "don't", needs the network
            // check and goes to queryHujiang.
            if (view.matches("^[A-Za-z]+$", view.selectedWord)) {
                wordEntry = WordLookup.queryWord(true, view.selectedWord.toLowerCase(Locale.getDefault()));
            } else {
                if (NetworkUtil.isNetworkAvailable(view.context)) {
                    wordEntry = WordLookup.queryHujiang(view.selectedWord.toLowerCase(Locale.getDefault()));
                } else {
                    // Only the network message is sent; no not-found message follows it.
                    view.handler.sendEmptyMessage(113);
                    return;
                }
            }

            // Success requires a non-blank phonetic, which holds the translation; an exception
            // is reported as not found.
            if (wordEntry != null && AppUtils.isNotBlank(wordEntry.getPhonetic())) {
                // The entry travels as the message object, so the handler can read it without
                // touching this task.
                Message message = view.handler.obtainMessage();
                message.what = 110;
                message.obj = wordEntry;
                view.handler.sendMessage(message);
            } else {
                view.handler.sendEmptyMessage(112);
            }
        } catch (Exception e) {
            view.handler.sendEmptyMessage(112);
        }
    }
}
