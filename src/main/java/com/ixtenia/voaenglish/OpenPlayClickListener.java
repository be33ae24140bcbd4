/*
 * Starts the play screen and hands it the static word list as a serializable extra under the key
 * bean, then runs the activity's entry animation.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class OpenPlayClickListener implements View.OnClickListener{
    final WordRecite activity;
    
    OpenPlayClickListener(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WordRecitePlay.class);
        Bundle bundle = new Bundle();
        // The cast needs the list's runtime type to be Serializable; otherwise a
        // ClassCastException is thrown.
        bundle.putSerializable("bean", (Serializable) WordRecite.wordList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.applyEnterAnimation();
    }

}
