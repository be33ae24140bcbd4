/*
 * Forwards a click on the title bar's cancel image, set up in DialogBuilder.buildTitleView, to the
 * callback passed in at construction.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DialogCallback callback;
    final DialogBuilder factory;

    BackClickListener(DialogBuilder factory, DialogCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onCallback();
    }
}
