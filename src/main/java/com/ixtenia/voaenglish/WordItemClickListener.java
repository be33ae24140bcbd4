/*
 * Opens the tapped word in an external dictionary app through an explicit component intent. When
 * that package is not installed, it shows VoaWord's confirm dialog with arguments 2 and 0 instead.
 */
package com.ixtenia.voaenglish;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.more.GameCenter;

class WordItemClickListener implements AdapterView.OnItemClickListener {
    final VoaWord word;

    WordItemClickListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        String wordStr = ((WordUserLearn) word.wordList.get(position)).getWord();
        if (!GameCenter.isAppInstalled(word, "com.ixtenia.ecdict")) {
            word.showConfirmDialog(2, 0);
        } else {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Naming the WordDetail component directly means only that activity can receive this
            // intent.
            intent.setComponent(new ComponentName("com.ixtenia.ecdict",
                    "com.ixtenia.ecdict.WordDetail"));
            intent.putExtra("word", ((WordUserLearn) word.wordList.get(position)).getWord());
            // dbName takes the first character of the trimmed word, so " apple" gives "dict_a". A
            // blank word would throw at charAt(0).
            intent.putExtra("dbName",
                    "dict_" + wordStr.trim().charAt(0));
            word.startActivity(intent);
            word.applyEnterAnimation();
        }
    }
}
