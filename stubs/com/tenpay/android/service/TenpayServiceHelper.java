// Stands in for the Tenpay SDK's TenpayServiceHelper (payment SDK; not served): the pay service
// is never installed here; install offers only a cancel, and pay answers "cancelled".
package com.tenpay.android.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * Never reports the pay service as installed; install only shows a dialog whose cancel reaches the
 * listener, and pay posts a fixed cancelled reply.
 */
public class TenpayServiceHelper {

    private final Context context;
    boolean logEnabled;

    public TenpayServiceHelper(Context context) {
        this.context = context;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isTenpayServiceInstalled(int version) {
        return false;
    }

    public void installTenpayService(DialogInterface.OnCancelListener listener, String cacheDir) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("未安装财付通支付服务")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                }).create();
        dialog.setOnCancelListener(listener);
        dialog.show();
    }

    public void pay(HashMap<String, String> params, Handler handler, int what) {
        Message msg = handler.obtainMessage(what,
                "{\"statusCode\":\"66200003\",\"info\":\"用户取消\",\"result\":\"\"}");
        msg.sendToTarget();
    }
}
