/*
 * Cancels the view's word dialog on click, and does nothing when no dialog has been created yet.
 */
package com.simple.widget.smartext;

import android.view.View;

class CancelPopupListener implements View.OnClickListener {

    private final SmartTextView view;

    CancelPopupListener(SmartTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.wordDialog != null) {
            view.wordDialog.cancel();
        }
    }
}
