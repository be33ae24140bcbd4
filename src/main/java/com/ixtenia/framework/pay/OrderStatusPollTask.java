/*
 * Polls the order-status endpoint in the background until it gets a non-empty reply other than
 * "0", or until 20 attempts pass, then parses the XML reply on the UI thread and routes the
 * outcome. doInBackground keeps the last reply in the statusResponse field and returns false, so
 * onPostExecute ignores its argument and reads that field instead. Result code "1" either reports
 * success through the callback or opens a CloseHandler dialog when the card amount exceeds
 * orderAmount. Code "5" opens a PayDialogHost dialog, and any other code reports status 11. The
 * caller-supplied progressDialog is cancelled before each result is shown.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtenia.framework.pay.balance.CloseHandler;
import com.ixtenia.framework.pay.balance.PayDialogHost;

import org.w3c.dom.Document;

/**
 * 订单状态查询异步任务
 */
class OrderStatusPollTask extends AsyncTask<Void, Void, Boolean>
{
    final PaySdk paySdk;
    PayCallback callback;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Shared between the two phases: written by the background loop and read by onPostExecute. An
     * empty value means no usable reply arrived.
     */
    String statusResponse = "";
    String orderId = "";          //订单ID
    String payChannel;
    float orderAmount;
    /**
     * The loop counter is kept as a field, so after a loop that never breaks it holds 20.
     */
    int attempt;
    String appId;
    String goodsName;
    String payType;

    public OrderStatusPollTask(PaySdk paySdk, float orderAmount, String payChannel,
                               Context context, String orderId, String appId,
                               String goodsName, String payType,
                               ProgressDialog progressDialog, PayCallback callback)
    {
        super();
        this.paySdk = paySdk;
        this.context = context;
        this.orderId = orderId;
        this.payChannel = payChannel;
        this.orderAmount = orderAmount;
        this.goodsName = goodsName;
        this.appId = appId;
        this.payType = payType;
        this.progressDialog = progressDialog;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            // Reuses the SDK's cached common query and builds it from the context only when it is
            // empty. Strings are immutable, so the appends below extend a local value and leave
            // paySdk.requestQuery unchanged.
            String reqQuery = paySdk.requestQuery;
            if(PayHelper.isEmpty(reqQuery))
            {
                reqQuery = paySdk.buildRequestQuery(context);
            }
            String requestQuery = reqQuery;
            // Each parameter is encrypted with PayHelper.encryptUrl under the same fixed key that
            // the other tasks use.
            requestQuery 	+= "&order_id="+ PayHelper.encryptUrl(orderId, "12345678");
            requestQuery 	+= "&pay_type="+ PayHelper.encryptUrl(payType+"", "12345678");
            // 轮询支付结果，间隔逐步加长
            for(attempt = 0; attempt < 20; attempt++) {
                try{
                    // A request that throws counts as an empty reply, so polling goes on instead
                    // of ending the task.
                    statusResponse =  PaySdk.networkConfig.sendRequest(PayConfig.getOrderStatusUrl(), requestQuery);
                } catch (Exception e) {
                    statusResponse = "";
                    e.printStackTrace();
                }
                // An empty reply or "0" means the result is not known yet; any other text ends
                // polling.
                if(!PayHelper.isEmpty(statusResponse) && !"0".equals(statusResponse))
                {
                    break;
                }
                else
                {
                    // Back-off schedule: attempts 0-4 wait 5 s, attempts 5-9 wait 10 s, and
                    // attempts 10-19 wait 20 s. That is at most 25 + 50 + 200 = 275 s of sleeping,
                    // including a sleep after the last failed attempt.
                    if(attempt < 5) {
                        Thread.sleep(5000);
                    }
                    else if(attempt < 10) {
                        Thread.sleep(10000);
                    }
                    else {
                        Thread.sleep(20000);
                    }
                }
            }
        } catch (Exception e) {
            // An interrupted sleep or a failure while building the query lands here, and
            // statusResponse keeps whatever it last held.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // Repeats the loop's stop test, so a loop that ran out of attempts falls through to
            // the failure toast.
            if(!PayHelper.isEmpty(statusResponse) && !"0".equals(statusResponse))
            {
                Document document = PayHelper.parseXml(statusResponse);
                if(document != null && document.getElementsByTagName("order_id") != null)
                {
                    // Tag names are case-sensitive and must match the reply exactly. The local
                    // goodsName shadows the field, so the server's value is what gets reported.
                    String orderIdx = PayHelper.getNodeText(document.getElementsByTagName("order_id"));
                    String result_code = PayHelper.getNodeText(document.getElementsByTagName("resultCode"));
                    String result_string = PayHelper.getNodeText(document.getElementsByTagName("resultString"));
                    String result_money = PayHelper.getNodeText(document.getElementsByTagName("pay_bill"));
                    String goodsName = PayHelper.getNodeText(document.getElementsByTagName("Goods_Name"));
                    String result_money2 = PayHelper.getNodeText(document.getElementsByTagName("card_bill"));
                    float resultMoney_0 = 0.00f;
                    float resultMoney2_0 = 0.00f;
                    // pay_bill is parsed for every code except "5", and card_bill only for code
                    // "1". A missing or non-numeric value makes Float.parseFloat throw, which
                    // reaches the catch below, cancels the dialog and skips the callback.
                    if(!"5".equals(result_code)) {
                        resultMoney_0 = Float.parseFloat(result_money);
                    }
                    if("1".equals(result_code)) {
                        resultMoney2_0 = Float.parseFloat(result_money2);
                    }
                    if("1".equals(result_code))
                    {
                        if(progressDialog != null)
                        {
                            progressDialog.cancel();
                        }
                        // Exact float equality: orderAmount 10.0f and card_bill "10.00" parse to
                        // the same value, so the callback gets status 0, type 3 and the pay_bill
                        // amount.
                        if(orderAmount == resultMoney2_0)
                        {
                            callback.onPayResult(context, orderIdx, 0, result_string, 3, resultMoney_0, goodsName);
                        }
                        else if(resultMoney2_0 > orderAmount) {

                            // Card amount larger than the order, e.g. 50 against 30: the dialog
                            // shows both amounts. Its first flag is true only when
                            // PaySdk.sessionToken is non-empty.
                            if(PayHelper.isEmpty(PaySdk.sessionToken)) {
                                new CloseHandler().show(context, false, orderIdx, result_code, result_string, "3",
                                        resultMoney2_0, orderAmount, goodsName, callback, PayView.getDialogWidth(), PayView.getDialogHeight());
                            }
                            else {
                                new CloseHandler().show(context, true, orderIdx, result_code, result_string, "3",
                                        resultMoney2_0, orderAmount, goodsName, callback, PayView.getDialogWidth(), PayView.getDialogHeight());
                            }
                        }
                    }
                    else if("5".equals(result_code))
                    {
                        if(progressDialog != null)
                        {
                            progressDialog.cancel();
                        }
                        // Code "5" is shown as fixed status "12" with an unpaid message, using the
                        // pay_bill amount. The flag again depends on whether a session token
                        // exists.
                        if(PayHelper.isEmpty(PaySdk.sessionToken)) {
                            new PayDialogHost().show(context, false, true, orderIdx, "12", "未支付！",
                                    "3", resultMoney_0, goodsName, "支付失败", callback, PayView.getDialogWidth(), PayView.getDialogHeight());
                        }
                        else {
                            new PayDialogHost().show(context, true, true, orderIdx, "12", "未支付！",
                                    "3", resultMoney_0, goodsName, "支付失败", callback, PayView.getDialogWidth(), PayView.getDialogHeight());
                        }
                    }
                    else
                    {
                        if(progressDialog != null)
                        {
                            progressDialog.cancel();
                        }
                        // Any other code is reported as status 11 with the server's text and
                        // amount 0. Only this branch checks callback for null.
                        if(callback != null)
                        {
                            callback.onPayResult(context, orderIdx, 11, result_string,
                                    3, 0, goodsName);
                        }
                    }
                }
            }
            else
            {
                if(progressDialog != null)
                {
                    progressDialog.cancel();
                }
                // No usable reply after polling; duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context,"获取支付状态失败",1).show();
            }
        } catch (Exception e) {
            // Parse or number-format failures end here; the dialog is closed but nothing is
            // reported to the caller.
            if(progressDialog != null)
            {
                progressDialog.cancel();
            }
            e.printStackTrace();
        }
    }
}
