/*
 * A DialogCallback that ignores every event, for dialogs that need no response.
 */
package com.ixtenia.framework.pay.balance;

class EmptyCallback implements DialogCallback {
    final BalanceDialogHolder owner;

    EmptyCallback(BalanceDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback() {
    }
}
