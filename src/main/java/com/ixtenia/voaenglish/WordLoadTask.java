/*
 * Loads the word list from the database into WordRecite's static list and reports to handler5. It
 * sends message 1 after sorting when words exist, and message 2 when there are none or on any
 * failure.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.DBOperate;

class WordLoadTask implements Runnable{
    
    final WordRecite activity;
    
    WordLoadTask(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.dbOperate = new DBOperate();
            WordRecite.wordList = activity.dbOperate.getNewWordRecord(1, 5);
            if (WordRecite.wordList != null && WordRecite.wordList.size() >= 1) {//有数据
                // Sorting and counting must finish before message 1, because WordReciteHandler
                // builds its index bar from the counts.
                activity.sortAndCountLetters();
                activity.handler5.sendEmptyMessage(1);
            } else {//无数据
                activity.handler5.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            activity.handler5.sendEmptyMessage(2);
        }
    }

}
