/*
 * Forwards a click to the view's handler as message 1, which saves the selected word; an exception
 * while sending is ignored.
 */
package com.simple.widget.smartext;

import android.view.View;

class AddWordListener implements View.OnClickListener {

    private final SmartTextView view;

    AddWordListener(SmartTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            view.handler.sendEmptyMessage(1);
        } catch (Exception e) {
        }
    }
}
