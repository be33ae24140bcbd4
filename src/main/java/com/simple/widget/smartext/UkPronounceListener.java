/*
 * Speaks the selected word on click through a SpeechManager stored on the view. It passes 1 as the
 * second argument where UsPronounceListener passes 0.
 */
package com.simple.widget.smartext;

import android.view.View;

import com.simple.widget.media.SpeechManager;

class UkPronounceListener implements View.OnClickListener {

    private final SmartTextView view;

    UkPronounceListener(SmartTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {

            // Both pronounce listeners share this field, so the first click on either one creates
            // and initialises it.
            if (view.dictionaryLoader == null) {
                view.dictionaryLoader = SpeechManager.getInstance();
                view.dictionaryLoader.initTts(view.getContext(), "");
            }

            // Text of letters and apostrophes only, such as "don't", uses speakWithRetry; text
            // with spaces or digits uses speakWord.
            if (view.matches("^[A-Za-z']+$", view.selectedWord)) {
                view.dictionaryLoader.speakWithRetry(view.selectedWord,
                        1, true, 1);
            } else {
                view.dictionaryLoader.speakWord(view.selectedWord, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
