/*
 * DialogCallback with an empty onCallback; it only stores a CloseHandler.
 */
package com.ixtenia.framework.pay.balance;

class ReleaseListener implements DialogCallback {
    final CloseHandler target;

    ReleaseListener(CloseHandler target) {
        this.target = target;
    }

    @Override
    public void onCallback() {
    }
}
