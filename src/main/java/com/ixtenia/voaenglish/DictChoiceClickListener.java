/*
 * Handles a choice in the play screen's dictionary dialog. Action 1 and action 2 each open a
 * different dictionary page through AppUtils.openGame, and any other action only closes the
 * dialog.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

class DictChoiceClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    private final int action;
    
    DictChoiceClickListener(WordRecitePlay activity, int action){
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        if (action == 1) {
            AppUtils.openGame(activity, AppConstants.CHINA_DICT_URL,
                    "现代汉语词典", "china_dict", false);
        } else if (action == 2) {
            AppUtils.openGame(activity, AppConstants.ENGLISH_DICT_URL,
                    "英汉字典", "english_dict", false);
        }
        // The dialog is cancelled after every action, including unknown ones, so any choice closes
        // it.
        if (activity.choiceDialog != null) {
            activity.choiceDialog.cancel();
        }
    }

}
