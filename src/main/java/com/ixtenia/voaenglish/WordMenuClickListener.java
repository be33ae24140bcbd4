/*
 * Carries out one dialog menu choice for the word at a fixed position. Action 1 or 2 opens one of
 * two word URLs, and action 3 deletes the word from the database and the list. Every click then
 * cancels VoaWord's dialog, whatever the action or outcome.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

class WordMenuClickListener implements View.OnClickListener {
    private final int action;
    private final int position;
    final VoaWord word;

    WordMenuClickListener(VoaWord voaWord, int action, int position) {
        this.word = voaWord;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            AppUtils.openUrl(word, AppConstants.WORD_URL_PRIMARY);
        } else if (action == 2) {
            AppUtils.openUrl(word, AppConstants.WORD_URL_SECONDARY);
        } else if (action == 3) {
            try {
                // The DBOperate instance is created on the first delete and kept on VoaWord for
                // later ones.
                if (word.database == null) {
                    word.database = new DBOperate();
                }
                // The database delete runs before the list removal, so a failed delete leaves
                // wordList unchanged and shows the failure toast.
                word.database.deleteNewWord(((WordUserLearn) word.wordList.get(position)).getId(), 1);
                word.wordList.remove(position);
                // The sections and the adapter are rebuilt from the shorter list, as after a sort.
                word.buildSections();
                word.handler.sendEmptyMessage(1);
                word.showResToast(R.string.delete_word_ok);
            } catch (Exception e) {
                word.showResToast(R.string.delete_word_failed);
            }
        }
        if (word.dialog != null) {
            word.dialog.cancel();
        }
    }
}
