/*
 * Starts WordRecitePlay with VoaWord's whole word list under "bean" and applies the entry
 * animation. The list itself must be Serializable, since it is cast before being bundled.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class ReciteClickListener implements View.OnClickListener {
    final VoaWord word;

    ReciteClickListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(word, WordRecitePlay.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) word.wordList);
        intent.putExtras(bundle);
        word.startActivity(intent);
        word.applyEnterAnimation();
    }
}
