/*
 * Asks the server about one order in the background, then acts on the XML reply on the UI thread.
 * doInBackground builds a query from the owner's base parameters plus the encrypted order id and
 * pay type. It then retries up to 20 times until the reply is neither blank nor "0", and keeps the
 * reply in result. onPostExecute reads result: code "1" starts a PayStatusTask with the same
 * dialog, and anything else cancels the dialog, notifies the PayNotifier and shows the server
 * message.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtenia.framework.pay.balance.PayNotifier;

import org.w3c.dom.Document;

class OrderQueryTask extends AsyncTask<Void, Void, Boolean> {
    public OrderQueryTask(PayManager payManager, String sTradeNo, Context mcontext, String orderNo, String sBody, String sSubject, String sPaytype, String sChannel, PayNotifier payNotifier, ProgressDialog progressDialog)
    {
        super();
        result = "";
        this.orderNo = "";
        owner = payManager;
        context = mcontext;
        this.orderNo = orderNo;
        tradeNo = sTradeNo;
        subject = sSubject;
        body = sBody;
        payType = sPaytype;
        channel = sChannel;
        this.progressDialog = progressDialog;
        callback = payNotifier;
    }

    @Override
    protected Boolean doInBackground(Void params[])
    {
        try
        {
            // Reuses the base parameters cached on PayManager and builds them only when they are
            // null or whitespace.
            String base64String = owner.baseParams;
            if(PayHelper.isEmpty(base64String)) {
                base64String = owner.buildBaseParams(context);
            }
            base64String = (new StringBuilder(String.valueOf(base64String))).append("&order_id=").append(PayHelper.encryptUrl(orderNo, "12345678")).toString();
            // Appending through StringBuilder turns a null payType into the text "null" before it
            // is encrypted.
            base64String = (new StringBuilder(String.valueOf(base64String))).append("&pay_type=").append(PayHelper.encryptUrl((new StringBuilder()).append(payType).toString(), "12345678")).toString();
            int j = 0;
            do {
                if(j >= 20) {
                    break;
                }
                try
                {
                    // A failed request counts the same as an empty reply, so it is retried.
                    result = PayManager.netConfig.sendRequest(PayConfig.getOrderQueryUrl(), base64String);
                }
                catch(Exception exception1)
                {
                    result = "";
                    exception1.printStackTrace();
                }
                // A reply of "0" means not ready yet, so polling continues.
                if(!PayHelper.isEmpty(result) && !"0".equals(result)) {
                    break;
                }
                // Attempts 0–4 wait 5 s, 5–9 wait 10 s and 10–19 wait 20 s. The wait also follows
                // the last attempt, so giving up takes 275 s of sleep in all.
                if(j < 5) {
                    Thread.sleep(5000L);
                } else
                if(j < 10) {
                    Thread.sleep(10000L);
                } else {
                    Thread.sleep(20000L);
                }
                j++;
            } while(true);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // The return value is always false; onPostExecute reads result instead.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean boolean1) {
        try {
            if(PayHelper.isEmpty(result) || "0".equals(result)) {
                if(progressDialog != null) {
                    progressDialog.cancel();
                }
				Toast.makeText(context, "",Toast.LENGTH_LONG).show();
                return;
            }
            Document document = PayHelper.parseXml(result);
            if(document == null) {
                return;
            }
            if(document.getElementsByTagName("order_id") == null) {
                return;
            }
            // getNodeText gives the trimmed text of the first matching element, or null if it is
            // missing or blank.
            String orderId = PayHelper.getNodeText(document.getElementsByTagName("order_id"));
            String resultCode = PayHelper.getNodeText(document.getElementsByTagName("resultCode"));
            String resultString = PayHelper.getNodeText(document.getElementsByTagName("resultString"));
            PayHelper.getNodeText(document.getElementsByTagName("pay_bill"));
            PayHelper.getNodeText(document.getElementsByTagName("Goods_Name"));
            if("1".equals(resultCode)) {
                (new PayStatusTask(owner, context,callback,channel, orderId,progressDialog)).execute(new Void[0]);
            } else {
                if(progressDialog != null) {
                    progressDialog.cancel();
                }
                if(callback != null) {
                    // Reports the failure with status 11 and zero amounts, keyed by the caller's
                    // orderNo rather than the orderId from the XML.
                    callback.onPayResult(context,11, resultString, "0", "0", orderNo, 5);
                }
                Toast.makeText(context, resultString,Toast.LENGTH_LONG).show();
            }
        } catch(Exception e) {
            if(progressDialog != null) {
                progressDialog.cancel();
            }
            e.printStackTrace();
        }
    }

    
    String result;
    String orderNo;
    final PayManager owner;
    Context context;
    String tradeNo;
    String subject;
    String body;
    String payType;
    String channel;
    ProgressDialog progressDialog;
    PayNotifier callback;
}
