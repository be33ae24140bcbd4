/*
 * A long press on a word row opens sort dialog 3 for that row's position; returning true consumes
 * the press, so no normal click follows.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.AdapterView;

class WordItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    
    final WordRecite activity;
    
    WordItemLongClickListener2(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long arg3) {
        activity.showSortDialog(3, position);
        return true;
    }

}
