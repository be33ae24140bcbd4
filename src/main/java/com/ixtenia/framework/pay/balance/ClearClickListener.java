/*
 * Passes a click on the account field's right-hand image, set up in
 * DialogBuilder.buildAccountInput, straight to the stored callback.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final DialogCallback callback;
    final DialogBuilder factory;

    ClearClickListener(DialogBuilder factory, DialogCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onCallback();
    }
}
