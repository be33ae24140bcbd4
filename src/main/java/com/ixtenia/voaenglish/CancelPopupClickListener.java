/*
 * Click handler for the word list screen that cancels its choice dialog if one exists; a null
 * dialog makes the click a no-op.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class CancelPopupClickListener implements View.OnClickListener {
    
    final WordRecite activity;
    
    CancelPopupClickListener(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	    if (activity.choiceDialog != null) {
            activity.choiceDialog.cancel();
        }
	}

}
