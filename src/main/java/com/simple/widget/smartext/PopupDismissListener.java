/*
 * Calls release on the SmartTextView it was built with whenever the popup window is dismissed.
 */
package com.simple.widget.smartext;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final SmartTextView m;

    PopupDismissListener(SmartTextView m) {
        this.m = m;
    }

    @Override
    public void onDismiss() {
        m.release();
    }
}
