/*
 * Single no-argument hook run by dialog buttons, text changes and cancellation.
 */
package com.ixtenia.framework.pay.balance;

public interface DialogCallback {
    void onCallback();
}
