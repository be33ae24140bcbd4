/*
 * Click listener that holds the provider. Its onClick body is empty, so a click on a view using it
 * has no effect.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;

class DismissRunnable implements View.OnClickListener {
    final DefaultPayListenerProvider provider;

    DismissRunnable(DefaultPayListenerProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
    }
}
