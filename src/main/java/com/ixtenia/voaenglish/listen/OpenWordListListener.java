/*
 * On click, opens SpeakWordList for one line, passing that line object as the Serializable extra
 * "bean", then plays the model's enter animation. The cast throws unless the line's class
 * implements Serializable.
 */
package com.ixtenia.voaenglish.listen;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class OpenWordListListener implements View.OnClickListener {
    final ModelFollowRead model;
    private final int index;

    OpenWordListListener(ModelFollowRead model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.setClass(model, SpeakWordList.class);
        intent.putExtra("bean", (Serializable) model.lines.get(index));
        model.startActivity(intent);
        model.applyEnterAnimation();
    }

}
