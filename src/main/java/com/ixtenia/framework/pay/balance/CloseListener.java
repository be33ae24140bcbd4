/*
 * DialogCallback whose onCallback does nothing; it only holds a PayDialogHost.
 */
package com.ixtenia.framework.pay.balance;

class CloseListener implements DialogCallback {
    final PayDialogHost host;

    CloseListener(PayDialogHost host) {
        this.host = host;
    }

    @Override
    public void onCallback() {
    }
}
