/*
 * Click handler for the play screen that closes its choice dialog; it does nothing when no dialog
 * has been created yet.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class CancelDictPopupClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    CancelDictPopupClickListener(WordRecitePlay activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.choiceDialog != null) {
            activity.choiceDialog.cancel();
        }
    }

}
