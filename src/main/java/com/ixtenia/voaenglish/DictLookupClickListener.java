/*
 * Looks up the word at the play screen's current index. The word opens in a separately installed
 * dictionary app, or choice dialog 2 is shown when that app is missing.
 */
package com.ixtenia.voaenglish;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.more.GameCenter;

class DictLookupClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    DictLookupClickListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // This throws if words is null or currentIndex is out of range; the catch below then
            // makes the click do nothing.
            String word = ((WordUserLearn) activity.words.get(activity.currentIndex)).getWord();
            
            if (!GameCenter.isAppInstalled(activity, "com.example.ecdict")) {
                activity.showChoiceDialog(activity, 2);
            }else{
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK lets the other app's activity start in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.example.ecdict", "com.example.ecdict.WordDetail"));
                intent.putExtra("word", ((WordUserLearn) activity.words.get(activity.currentIndex)).getWord());
                // The database name is dict_ plus the first character of the trimmed word, with
                // case kept: " apple" gives dict_a and "Apple" gives dict_A. An empty word throws
                // and the click is ignored.
                intent.putExtra("dbName", "dict_" + String.valueOf(word.trim().charAt(0)));
                activity.startActivity(intent);
            }

        } catch (Exception e) {
        }
    }

}
