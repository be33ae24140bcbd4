// Stands in for the Payeco plugin's pay screen (payment SDK; not served): no payment can be made
// here, it broadcasts a "user cancelled" answer (respCode W101) and closes.
package com.payeco.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayecoPluginLoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent("com.wppay.bankpay.receiver");
        answer.setPackage(getPackageName());
        answer.putExtra("upPay.Rsp",
                "<upPay.Rsp><respCode>W101</respCode><respDesc>用户取消</respDesc></upPay.Rsp>");
        sendBroadcast(answer);
        finish();
    }
}
