/*
 * Opens the tapped word of the static word list in an installed dictionary app, or shows sort
 * dialog 2 when that app is absent.
 */
package com.ixtenia.voaenglish;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.more.GameCenter;

class WordItemClickListener2 implements AdapterView.OnItemClickListener {
    
    final WordRecite activity;
    
    WordItemClickListener2(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int arg2, long arg3) {
        // arg2 is the tapped row's position, so it must match the order of wordList, which is the
        // list the adapter is given.
        String word = WordRecite.wordList.get(arg2).getWord();
        if (!GameCenter.isAppInstalled(activity, "com.example.ecdict")) {
            activity.showSortDialog(2, 0);
        }else{
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.example.ecdict", "com.example.ecdict.WordDetail"));
            intent.putExtra("word", WordRecite.wordList.get(arg2).getWord());
            // The database name is dict_ plus the first character of the trimmed word; for
            // example, "river" gives dict_r. An empty or blank word makes charAt throw.
            intent.putExtra("dbName", "dict_" + String.valueOf(word.trim().charAt(0)));
            activity.startActivity(intent);
            activity.applyEnterAnimation();
        }
    }

}
