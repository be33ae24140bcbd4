/*
 * Click handler that compares the provider's shared static balance with the static order amount.
 * If the balance is short, it shows a long toast. Otherwise it opens the SDK pay view with the
 * partner, order, amount, currency, subject, detail and listener held as statics on
 * DefaultPayListenerProvider.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.framework.pay.PaySdk;

class DesEncryptor implements View.OnClickListener {
    final DefaultPayListenerProvider provider;

    DesEncryptor(DefaultPayListenerProvider provider) {
        this.provider = provider;
    }

    public void onClick(View v) {
        // The comparison is on floats. A balance equal to the amount counts as enough and goes on
        // to payment.
        if (DefaultPayListenerProvider.balance < DefaultPayListenerProvider.amount) {
            Toast.makeText(provider.getActivity(), "\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u60a8\u5145\u503c\u540e\u518d\u652f\u4ed8\uff01", Toast.LENGTH_LONG).show();
        } else {
            PaySdk.getInstance(provider.getActivity()).openPayView(provider.getActivity(), DefaultPayListenerProvider.partnerId, DefaultPayListenerProvider.orderId, DefaultPayListenerProvider.amount, DefaultPayListenerProvider.currency, DefaultPayListenerProvider.subject, DefaultPayListenerProvider.detail, DefaultPayListenerProvider.listener);
        }
    }
}
