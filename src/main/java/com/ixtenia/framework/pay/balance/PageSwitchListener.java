/*
 * Click handler that asks the provider's shared static page switcher to show page 1. It does
 * nothing when no switcher is set, and prints any exception thrown by the switch.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;

class PageSwitchListener implements View.OnClickListener {
    final DefaultPayListenerProvider provider;

    PageSwitchListener(DefaultPayListenerProvider provider) {
        this.provider = provider;
    }

    public void onClick(View v) {
        try {
            if (DefaultPayListenerProvider.pageSwitcher == null) return;
            DefaultPayListenerProvider.pageSwitcher.showPage(1, true);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
