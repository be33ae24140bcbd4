/*
 * Closes the owner's speedPopup, if one exists, on any touch of the view it is attached to,
 * without blocking that touch.
 */
package com.ixtenia.voaenglish.listen;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {
    final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
    DismissOnTouchListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
        owner = page;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (owner.speedPopup != null) {
                owner.speedPopup.dismiss();
            }
        } catch (Exception ignored) {
        }
        // Returning false leaves the touch unconsumed, so the view still receives its clicks and
        // scrolls.
        return false;
    }
}
