/*
 * Submits an order with merchant data to the union-pay order endpoint, then opens the
 * UPPayAssistEx payment screen with the TransNumber the server returns. doInBackground generates a
 * merchant order id and a timestamp, appends them with the order fields to the shared query, and
 * sends one request. onPostExecute cancels the dialog posted by onPreExecute and parses the XML
 * reply. A "0000" code with a TransNumber starts payment, and any other code goes to the callback
 * as an integer status.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;

/**
 * 银联支付订单提交异步任务
 */
class UnionPayOrderTask extends AsyncTask<Void, Void, Boolean>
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

    /**
     * These four values are filled in doInBackground just before the request and are only sent,
     * never read back from the reply.
     */
    String merchantOrderId = "";
    String payChannel = "";
    String merchantId = "";
    String orderTime = "";
    /**
     * Holds the exception message when doInBackground fails.
     */
    String errorMessage = "";

    public UnionPayOrderTask(PaySdk paySdk, Context context, String orderId, String userId,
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
            String reqQuery = paySdk.requestQuery;
            if(PayHelper.isEmpty(reqQuery))
            {
                reqQuery = paySdk.buildRequestQuery(context);
            }
            merchantId = PayConfig.getMerchantId();
            merchantOrderId = PayHelper.generateNonce();
            // Fourteen digits, year down to seconds, in the device's default time zone.
            orderTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String requestQuery = reqQuery;
            requestQuery 	+= "&orderTime="+ PayHelper.encryptUrl(orderTime, "12345678");
            requestQuery    += "&merId="+ PayHelper.encryptUrl(merchantId, "12345678");
            requestQuery    += "&merchantOrderId="+ PayHelper.encryptUrl(merchantOrderId, "12345678");
            requestQuery 	+= "&order_id="+ PayHelper.encryptUrl(orderId, "12345678");
            requestQuery 	+= "&user_id="+ PayHelper.encryptUrl(userId, "12345678");
            requestQuery 	+= "&amount="+ PayHelper.encryptUrl(amount+"", "12345678");
            requestQuery 	+= "&sync_url="+ PayHelper.encryptUrl(syncUrl, "12345678");
            requestQuery 	+= "&goodsName="+ URLEncoder.encode(goodsName, "UTF-8");
            requestQuery 	+= "&goodsDesc="+ URLEncoder.encode(goodsDesc,"UTF-8");
            // A single attempt with no retry; if it fails, response stays empty.
            response = PaySdk.networkConfig.sendRequest(PayConfig.getUnionPayOrderUrl(), requestQuery);
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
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
                    // The local goodsName shadows the field, so the callback receives the server's
                    // Goods_Name.
                    String goodsName = PayHelper.getNodeText(document.getElementsByTagName("Goods_Name"));
                    String spData = PayHelper.getNodeText(document.getElementsByTagName("TransNumber"));
                    if(!PayHelper.isEmpty(resultCode) && "0000".equals(resultCode))
                    {
                        if(!PayHelper.isEmpty(spData))
                        {
                            // The context must be an Activity; any other context causes a
                            // ClassCastException, which the catch turns into the
                            // connection-failure dialog.
                            UPPayAssistEx.startPayByJAR((Activity) context, PayActivity.class,
                                    null, null, spData, "00");
                        }
                        else
                        {
                            PayHelper.showDialog(context,"提示", "提交订单失败,请重试！",
                                    android.R.drawable.ic_dialog_info);
                        }
                    }
                    else
                    {
                        if(callback != null)
                        {
                            // The code is passed as an int, e.g. "1001" becomes 1001 with type 6
                            // and amount 0. A non-numeric code throws into the catch.
                            callback.onPayResult(context, orderId,
                                    Integer.parseInt(resultCode), resultString, 6, 0, goodsName);
                        }
                    }
                }
                else
                {
                    // Reached when parseXml returns null.
                    Toast.makeText(context,"->null",1).show();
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
        // The progress dialog is created through the SDK handler and is not shown synchronously.
        paySdk.handler.post(new UnionPayProgressRunnable(this));
        super.onPreExecute();
    }
}
