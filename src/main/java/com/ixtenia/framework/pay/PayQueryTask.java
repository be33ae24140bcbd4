/*
 * Polls the balance-payment result endpoint for one order and reports the parsed outcome to an
 * OnPayListener. onPreExecute posts a PayQueryProgressRunnable to show a blocking progress dialog.
 * doInBackground sends the encrypted pay_uuid, app_id, order_id and channel up to 20 times, with
 * growing delays, until a non-empty, non-"0" reply arrives, and leaves it in the response field.
 * onPostExecute cancels the dialog, reads each XML value under a capitalised tag and then a
 * lowercase one, and calls onPay with status 1 for "success" or 11 otherwise. Missing callbacks,
 * missing fields and connection failures are shown as info dialogs.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import org.w3c.dom.Document;

/**
 * 订单状态查询异步任务
 */
class PayQueryTask extends AsyncTask<Void, Void, Boolean>
{
    final PaySdk paySdk;
    /**
     * May be null; onPostExecute then shows a "cannot call back" dialog instead.
     */
    com.ixtenia.framework.pay.balance.OnPayListener callback;
    Context context;
    ProgressDialog progressDialog;
    String response = "";
    String orderId = "";          //订单ID
    String payUuid = "";
    String appId = "";
    String goodsName;

    public PayQueryTask(PaySdk paySdk, Context context, com.ixtenia.framework.pay.balance.OnPayListener callback, String payUuid, String orderId,
                        String appId, String goodsName)
    {
        super();
        this.paySdk = paySdk;
        this.context = context;
        this.payUuid = payUuid;
        this.orderId = orderId;
        this.appId = appId;
        this.goodsName = goodsName;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            // Unlike the other tasks, this query is built only from the task's own fields plus
            // paySdk.channel, without the SDK's shared query string.
            String requestQuery 	= "pay_uuid="+ PayHelper.encryptUrl(payUuid, "12345678");
            requestQuery 	+= "&app_id="+ PayHelper.encryptUrl(appId, "12345678");
            requestQuery 	+= "&order_id="+ PayHelper.encryptUrl(orderId, "12345678");
            requestQuery 	+= "&channel="+ PayHelper.encryptUrl(paySdk.channel, "12345678");
            // 轮询支付结果，间隔逐步加长
            for(int attempt = 0; attempt < 20; attempt++) {
                try{
                    // A thrown request resets response to empty, so the loop keeps polling.
                    response = PaySdk.networkConfig.sendRequest(PayConfig.getBalancePayResultUrl(), requestQuery);
                } catch (Exception e) {
                    response = "";
                    e.printStackTrace();
                }
                if(!PayHelper.isEmpty(response) && !"0".equals(response))
                {
                    break;
                }
                else
                {
                    // Longer schedule than the order-status poll: 10 s for attempts 0-4, 20 s for
                    // 5-9 and 30 s for 10-19, at most 450 s of sleeping.
                    if(attempt < 5) {
                        Thread.sleep(10000);
                    }
                    else if(attempt < 10) {
                        Thread.sleep(20000);
                    }
                    else {
                        Thread.sleep(30000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // The dialog is created through a posted runnable, so if that runnable has not run yet
            // the field is still null and nothing is cancelled.
            if(progressDialog != null)
            {
                progressDialog.cancel();
            }
            // Only emptiness is checked here, so a final "0" reply left by an exhausted loop is
            // still parsed.
            if(!PayHelper.isEmpty(response))
            {
                Document document = PayHelper.parseXml(response);
                if((document != null && document.getElementsByTagName("Result_Code") != null)
                    || document.getElementsByTagName("result_code") != null )
                {
                    // Each value is looked up under the capitalised tag first and falls back to
                    // the lowercase tag when getNodeText yields null. A reply carrying only
                    // <result_code> is therefore still read.
                    String resultCode = PayHelper.getNodeText(document.getElementsByTagName("Result_Code"));
                    if(resultCode == null) {
                        resultCode = PayHelper.getNodeText(document.getElementsByTagName("result_code"));
                    }
                    String resultString = PayHelper.getNodeText(document.getElementsByTagName("Result_String"));
                    if(resultString == null) {
                        resultString = PayHelper.getNodeText(document.getElementsByTagName("result_string"));
                    }
                    String resultMoney = PayHelper.getNodeText(document.getElementsByTagName("Result_money"));
                    if(resultMoney == null) {
                        resultMoney = PayHelper.getNodeText(document.getElementsByTagName("result_money"));
                    }
                    String allMoney = PayHelper.getNodeText(document.getElementsByTagName("All_money"));
                    if(allMoney == null) {
                        allMoney = PayHelper.getNodeText(document.getElementsByTagName("all_money"));
                    }
                    // Both code and message are required; otherwise the reply is treated as a
                    // server failure.
                    if(!PayHelper.isEmpty(resultCode) && !PayHelper.isEmpty(resultString))
                    {
                        float money = 0.00f;
                        // The comparison is exact and case-sensitive. The amount is parsed only on
                        // success, and a non-numeric Result_money throws into the catch, which
                        // shows the connection-failure dialog.
                        if("success".equals(resultCode))
                        {
                            if(callback != null) {
                                money = Float.parseFloat(resultMoney);
                                // Success is reported as status 1, type 5, with the parsed amount
                                // and the task's goodsName.
                                callback.onPay(context, orderId, 1, resultString,
                                        5, money, goodsName);
                            }
                            else{
                                PayHelper.showDialog(context, "提示", "无法回调！",
                                        android.R.drawable.ic_dialog_info);
                            }
                        }
                        else
                        {
                            if(callback != null) {
                                // Failure is reported as status 11, type 5, amount 0 and a fixed
                                // wallet label in place of goodsName.
                                callback.onPay(context, orderId, 11, resultString,
                                        5, money, "余额钱包");
                            }
                            else{
                                PayHelper.showDialog(context, "提示", "无法回调！",
                                        android.R.drawable.ic_dialog_info);
                            }
                        }
                    }
                    else
                    {
                        PayHelper.showDialog(context, "提示", "请求支付服务器失败！",
                                android.R.drawable.ic_dialog_info);
                    }
                }
            }
            else
            {
                PayHelper.showDialog(context,"提示", "连接支付服务器失败，请重试。",
                        android.R.drawable.ic_dialog_info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(progressDialog != null)
            {
                progressDialog.cancel();
            }
            PayHelper.showDialog(context,"提示", "连接支付服务器失败，请重试！",
                    android.R.drawable.ic_dialog_info);
        }
    }

    @Override
    protected void onPreExecute()
    {
        // new Handler() binds to the looper of the thread calling execute, so the dialog appears
        // on a later turn of that loop rather than immediately.
        new Handler().post(new PayQueryProgressRunnable(this));
        super.onPreExecute();
    }
}
