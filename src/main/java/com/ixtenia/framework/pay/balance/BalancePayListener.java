package com.ixtenia.framework.pay.balance;

/**
 * Adds nothing beyond the provider reference.
 */
class BalancePayListener implements PayListener {
    final DefaultPayListenerProvider provider;

    BalancePayListener(DefaultPayListenerProvider provider) {
        this.provider = provider;
    }
}
