/*
 * Holds a reference to a DefaultPayListenerProvider and implements PayMarker. It has no methods of
 * its own.
 */
package com.ixtenia.framework.pay.balance;

class BalancePayListener implements PayMarker {
    final DefaultPayListenerProvider provider;

    BalancePayListener(DefaultPayListenerProvider provider) {
        this.provider = provider;
    }
}
