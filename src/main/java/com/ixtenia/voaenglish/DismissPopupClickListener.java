/*
 * Closes the play screen's settings popup, if it is shown, and then opens the gap dialog. The gap
 * dialog opens even when no popup exists.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    DismissPopupClickListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.settingsPopup != null) {
            activity.settingsPopup.dismiss();
        }
        activity.showGapDialog();
    }

}
