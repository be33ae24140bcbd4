/*
 * Click handler that opens the play screen's settings popup through showSettingsPopup.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    ShowMenuClickListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.showSettingsPopup();
    }

}
