/*
 * Pay result callback for a balance top-up. On code 0 it refreshes the shared static balance and
 * the provider's balance view from the returned balance text, shows a toast with the recharged
 * amount, and then forwards the result to the notifier of a new PayView. Any other code only shows
 * a toast with the message.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.widget.Toast;

import com.ixtenia.framework.pay.PayUtils;
import com.ixtenia.framework.pay.PayView;

class RechargeNotifier implements PayNotifier {
    final DefaultPayListenerProvider provider;

    RechargeNotifier(DefaultPayListenerProvider provider) {
        this.provider = provider;
    }

    public void onPayResult(Context ctx, int code, String message, String price, String balances, String sessionToken, int openType) {
        String balanceValue;
        String amount;
        // If the provider has no balance view, the raw price and balance strings are forwarded
        // unchanged, even when they are empty.
        if (code == 0) {
            if (provider.balanceView != null) {
                // An empty price or balance is replaced with "0" both for display and for
                // forwarding.
                if (PayUtils.isEmpty(price)) {
                    price = "0";
                }
                if (PayUtils.isEmpty(balances)) {
                    balanceValue = "0";
                } else {
                    balanceValue = balances;
                }
                amount = price;
                try {
                    // For example, "12.5" sets the balance to 12.5 and formats it for the label. A
                    // non-numeric string throws here, and the catch leaves both the static balance
                    // and the label at their previous values.
                    DefaultPayListenerProvider.balance = Float.parseFloat(balanceValue);
                    provider.balanceView.setText("\uFFE5" + PayUtils.formatPrice(DefaultPayListenerProvider.balance));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (new BalanceDialogFragment().getAdapter() != null) {
                    new BalanceDialogFragment().getAdapter().notifyDataSetChanged();
                }
                Toast.makeText(ctx, "\u5145\u503c\u6210\u529f " + amount + " \u5143", Toast.LENGTH_SHORT).show();
            } else {
                amount = price;
                balanceValue = balances;
            }
            try {
                // Errors raised while forwarding are printed and ignored, so the toast already
                // shown still stands.
                new PayView().getPayNotifier().onPayResult(ctx, code, message, amount, balanceValue, sessionToken, openType);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        }
    }
}
