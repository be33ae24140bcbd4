/*
 * DialogCallback with an empty onCallback; it only stores a PayDialogHost.
 */
package com.ixtenia.framework.pay.balance;

class ReloadListener implements DialogCallback {
    final PayDialogHost host;

    ReloadListener(PayDialogHost host) {
        this.host = host;
    }

    @Override
    public void onCallback() {
    }
}
