/*
 * Click handler for one payment option row. The constructor copies the order amount from the
 * provider's static state and the SDK session token, looks up the partner id for that token
 * through AccountStore, and sets fixed currency and subject texts. Each click stamps a fresh order
 * id from the current time and passes these values, the option index, the option key list and the
 * provider's progress dialog to DefaultPayListenerProvider.startPayment. Because the values are
 * read at construction, a listener does not see later changes to the static amount or the session
 * token.
 */
package com.ixtenia.framework.pay.balance;

import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.framework.pay.PaySdk;
import com.ixtenia.framework.pay.PayUtils;

import java.util.List;

class PayClickListener implements View.OnClickListener {
    float amount;
    String currency;
    String detail;
    final DefaultPayListenerProvider provider;
    int payType;
    List optionKeys;
    String orderId;
    String partnerId;
    String sessionToken;
    String note;
    String subject;

    /**
     * payType is the row position supplied by the adapter, and list is that adapter's full option
     * key list.
     */
    PayClickListener(DefaultPayListenerProvider provider, int payType, List list) {
        this.provider = provider;
        orderId = "";
        partnerId = "";
        currency = "";
        amount = 0.0F;
        sessionToken = "";
        note = "";
        subject = "";
        detail = "";
        this.payType = payType;
        optionKeys = list;
        amount = DefaultPayListenerProvider.amount;
        sessionToken = PaySdk.sessionToken;
        partnerId = new AccountStore(provider.getActivity()).getPartnerId(sessionToken);
        currency = "\u4f59\u989d\u94b1\u5305";
        subject = "\u4f59\u989d\u94b1\u5305\u5145\u503c";
        detail = "";
    }

    public void onClick(View v) {
        // The order id is the millisecond clock as a decimal string. Two clicks within the same
        // millisecond therefore produce the same id.
        orderId = "" + System.currentTimeMillis();
        // When the id is empty, an alert is shown whose OK button is handled by an
        // ExitDialogListener built with this listener.
        if (PayUtils.isEmpty(orderId)) {
            new AlertDialog.Builder(provider.getActivity()).setTitle("\u63d0\u793a").setMessage("\u8ba2\u5355\u5df2\u8d85\u65f6\uff0c\u8bf7\u8fd4\u56de\u91cd\u8bd5").setPositiveButton("\u786e\u5b9a", new ExitDialogListener(this)).create().show();
        } else {
            // payType values 0 to 4 all make the same startPayment call. Any other value matches
            // no case, so no payment starts.
            switch (payType) {
                case 0:
                    DefaultPayListenerProvider.startPayment(provider, provider.getActivity(), orderId, partnerId, amount, currency, subject, detail, DefaultPayListenerProvider.getProgressDialog(), payType, optionKeys);
                    break;
                case 1:
                    DefaultPayListenerProvider.startPayment(provider, provider.getActivity(), orderId, partnerId, amount, currency, subject, detail, DefaultPayListenerProvider.getProgressDialog(), payType, optionKeys);
                    break;
                case 2:
                    DefaultPayListenerProvider.startPayment(provider, provider.getActivity(), orderId, partnerId, amount, currency, subject, detail, DefaultPayListenerProvider.getProgressDialog(), payType, optionKeys);
                    break;
                case 3:
                    DefaultPayListenerProvider.startPayment(provider, provider.getActivity(), orderId, partnerId, amount, currency, subject, detail, DefaultPayListenerProvider.getProgressDialog(), payType, optionKeys);
                    break;
                case 4:
                    DefaultPayListenerProvider.startPayment(provider, provider.getActivity(), orderId, partnerId, amount, currency, subject, detail, DefaultPayListenerProvider.getProgressDialog(), payType, optionKeys);
                    break;
            }
        }
    }
}
