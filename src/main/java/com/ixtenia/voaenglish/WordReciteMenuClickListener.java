/*
 * Handles a choice in the word list's dialog. Actions 1 and 2 open dictionary pages, and action 3
 * deletes the word at position from the database and the list. The dialog is then closed.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

class WordReciteMenuClickListener implements View.OnClickListener {
    
    final WordRecite activity;
    
    private final int position;
    private final int action;
    
    WordReciteMenuClickListener(WordRecite activity, int action, int position){
        this.activity = activity;
        this.action = action;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (action == 1) {//现代汉语词典
            AppUtils.openUrl(activity, AppConstants.CHINA_DICT_URL);
        } else if (action == 2) {//英汉字典
            AppUtils.openUrl(activity, AppConstants.ENGLISH_DICT_URL);
        } else if (action == 3) {//删除生词

            try {
                // The database helper is created here if the load task has not already set it.
                if (activity.dbOperate == null) {
                    activity.dbOperate = new DBOperate();
                }
                // The database row is deleted first, then the list entry. If the database call
                // throws, the list is left unchanged and the failure toast is shown.
                activity.dbOperate.deleteNewWord(WordRecite.wordList.get(position).getId(), 1);
                WordRecite.wordList.remove(position);
                activity.sortAndCountLetters();
                // An emptied list sends 2 so the empty view replaces the list; for example,
                // deleting the only word leaves size 0.
                activity.handler5.sendEmptyMessage(WordRecite.wordList.isEmpty() ? 2 : 1);
                activity.showResToast(R.string.tip_success);
            } catch (Exception e) {
                activity.showResToast(R.string.tip_fail);
            }
        } 
        
        // The dialog is cancelled for every action, including a failed delete.
        if (activity.choiceDialog != null) {
            activity.choiceDialog.cancel();
        }
        
    }

}
