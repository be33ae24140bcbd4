/*
 * Scrolls the word list to the first entry of the letter picked on the side index.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.LetterSelectListener;

class SectionLetterSelectListener implements LetterSelectListener {
    
    final WordRecite activity;
    
    SectionLetterSelectListener(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        try {
            if (AppUtils.isNotBlank((Object) letter)) {
                // Only a single uppercase letter matches; anything else gives -1, which is passed
                // on to getPositionForSection unchanged.
                int pos = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
                int section = activity.indexBar.getPositionForSection(pos);
                // A result of -1 means there is no list position for that section, so the list
                // stays where it is.
                if (section != -1) {
                    activity.wordListView.setSelection(section);
                }
            }
        } catch (Exception e) {
        }
    }

}
