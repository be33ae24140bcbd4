/*
 * Scrolls VoaWord's word list to the section for a letter chosen in the letter selector.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.LetterSelectListener;

class LetterSectionListener implements LetterSelectListener {
    final VoaWord word;

    LetterSectionListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void onLetterSelected(String letter) {
        try {
            if (AppUtils.isNotBlank(letter)) {
                // Maps uppercase A to Z onto 0 to 25, so "C" gives 2. Any other text gives -1, and
                // a -1 position or any exception leaves the list where it is.
                int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
                int position = word.sectionIndexer.getPositionForSection(index);
                if (position != -1)
                    word.wordListView.setSelection(position);
            }
        } catch (Exception ignored) {
        }
    }
}
