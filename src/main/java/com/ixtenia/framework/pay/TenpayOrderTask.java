/*
 * Submits an order to the server's order endpoint and, if the server accepts it, passes the
 * returned Partner and Tenpay_Id values to PayManager2 to start payment. onPreExecute posts a
 * TenpayProgressRunnable on the SDK handler to show a progress dialog. doInBackground sends a
 * single request with no retry and stores the reply in response. onPostExecute cancels the dialog,
 * parses the XML, and shows a rejection as the server's message in a toast or as a fallback
 * dialog.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import org.w3c.dom.Document;

/**
 * 财付通支付订单提交异步任务
 */
class TenpayOrderTask extends AsyncTask<Void, Void, Boolean>
{
    final PaySdk paySdk;
    PayCallback callback;
    Context context;
    ProgressDialog progressDialog;
    String response = "";
    String orderId = "";       //订单ID
    String userId = "";        //用户ID
    float amount = 0.00f;
    String goodsName = "";     //充值名称
    String goodsDesc = "";     //充值描述
    String syncUrl = "";       //异步响应地址


    public TenpayOrderTask(PaySdk paySdk, Context context, String orderId, String userId,
                          float amount, String goodsName, String goodsDesc,
                          String syncUrl, PayCallback callback)
    {
        super();
        this.paySdk = paySdk;
        this.context = context;
        this.orderId = orderId;
        this.userId = userId;
        this.amount = amount;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.syncUrl = syncUrl;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            // Starts from the SDK's cached common query and builds it only when it is empty.
            String reqQuery = paySdk.requestQuery;
            if(PayHelper.isEmpty(reqQuery))
            {
                reqQuery = paySdk.buildRequestQuery(context);
            }
            String requestQuery = reqQuery;
            // Identifiers, amount and callback URL are encrypted, while the free-text names are
            // only URL-encoded as UTF-8. The amount is a float string, e.g. 6f becomes "6.0".
            requestQuery 	+= "&order_id="+ PayHelper.encryptUrl(orderId, "12345678");
            requestQuery 	+= "&user_id="+ PayHelper.encryptUrl(userId, "12345678");
            requestQuery 	+= "&amount="+ PayHelper.encryptUrl(amount+"", "12345678");
            requestQuery 	+= "&sync_url="+ PayHelper.encryptUrl(syncUrl, "12345678");
            requestQuery 	+= "&goodsName="+ URLEncoder.encode(goodsName, "UTF-8");
            requestQuery 	+= "&goodsDesc="+ URLEncoder.encode(goodsDesc,"UTF-8");
            // A single attempt: if it throws, response stays empty and onPostExecute shows the
            // connection-failure dialog.
            response = PaySdk.networkConfig.sendRequest(PayConfig.getTenpayOrderUrl(), requestQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void onPostExecute(Boolean result) {
        try {
            if(progressDialog != null)
            {
                progressDialog.cancel();
            }
            if(!PayHelper.isEmpty(response))
            {
                Document document = PayHelper.parseXml(response);
                if(document != null && document.getElementsByTagName("Result_Code") != null)
                {
                    String resultCode = PayHelper.getNodeText(document.getElementsByTagName("Result_Code"));
                    String resultString = PayHelper.getNodeText(document.getElementsByTagName("Result_String"));
                    String partner = PayHelper.getNodeText(document.getElementsByTagName("Partner"));
                    String spData = PayHelper.getNodeText(document.getElementsByTagName("Tenpay_Id"));
                    // Only the exact code "0000" counts as accepted.
                    if(!PayHelper.isEmpty(resultCode) && "0000".equals(resultCode))
                    {
                        // Mixes task fields with SDK state: the static payTypeOrder and
                        // configAppId and the instance deviceId and channel.
                        new PayManager2(context, callback).startPay(userId, orderId, amount,
                                goodsName, goodsDesc, spData, partner, PaySdk.payTypeOrder,
                                paySdk.deviceId, paySdk.channel, PaySdk.configAppId);
                    }
                    else
                    {
                        if(!PayHelper.isEmpty(resultString))
                        {
                            // Duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(context,resultString,1).show();
                        }
                        else
                        {
                            PayHelper.showDialog(context, "提示", "支付服务器繁忙，请稍后再试！",
                                    android.R.drawable.ic_dialog_info);
                        }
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
        // Posts through the SDK's shared handler, so the dialog is created asynchronously and may
        // still be null when onPostExecute runs.
        paySdk.handler.post(new TenpayProgressRunnable(this));
        super.onPreExecute();
    }
}
