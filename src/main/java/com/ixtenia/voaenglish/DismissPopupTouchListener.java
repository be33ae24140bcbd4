/*
 * Touch handler that dismisses the play screen's settings popup on any touch event, including down
 * and move.
 */
package com.ixtenia.voaenglish;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
    
    final WordRecitePlay activity;
    
    DismissPopupTouchListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (activity.settingsPopup != null) {
                activity.settingsPopup.dismiss();
            }
        } catch (Exception e) {
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }

}
