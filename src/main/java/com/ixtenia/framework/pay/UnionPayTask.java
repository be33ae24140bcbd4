/*
 * Starts a UnionPay payment. sendRequests, on the background thread, creates a merchant order id
 * and order time, posts them with the order details to the union-pay URL, then posts a pay-order
 * request, returning false on every path. handleResult ignores that value and proceeds only if the
 * order reply is non-empty: it stores pay_uuid on the owner, and on "0000" with a TransNumber
 * launches UPPayAssistEx.startPayByJAR and records orderToken and payCallback on the owner. Other
 * codes report through the notifier.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.ixtenia.framework.pay.balance.PayNotifier;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * 银联支付
 */
class UnionPayTask extends AsyncTask {

    /**
     * Encryption key for every encryptUrl call in this class.
     */
    private static final String ENCRYPT_KEY = "YOUR_ENCRYPT_KEY";

    String orderResponse = "";
    /**
     * Pay-order reply; starts null and is set only when the second request completes.
     */
    String payResponse;
    Context context;
    String orderId = "";// 内部交易号
    String userId = "";// 用户id
    /**
     * A float, so amount + "" includes a decimal part, e.g. 8 becomes "8.0".
     */
    float amount = 0;// 金额
    String goodsName = "";// 商品名称
    String goodsDesc = "";// 商品描述
    String syncUrl = "";// 刷卡异步通知地址
    String payUuid = "";// 返回的充值平台订单号
    /**
     * Set fresh on each sendRequests call: merchantId from PayConfig and merchantOrderId from
     * PayHelper.generateNonce, both sent encrypted.
     */
    String merchantOrderId = "";// 订单号
    String merchantId = "";// 商户号

    /**
     * Request time formatted as yyyyMMddHHmmss, a 14-digit string in the device's default time
     * zone.
     */
    String orderTime = "";

    PayNotifier notifier;
    String errorMessage = "";// 异常信息

    ProgressDialog progressDialog;
    
    final PayManager owner;

    public UnionPayTask(PayManager paymanager, Context context, String orderId,
            String userId, float amount, String goodsName, String goodsDesc,
            String syncUrl, PayNotifier paynotifier) {
        super();
        owner = paymanager;
        this.context = context;
        this.orderId = orderId;
        this.userId = userId;
        this.amount = amount;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.syncUrl = syncUrl;
        notifier = paynotifier;
    }

    /**
     * Sends the order request, then the pay-order request; it has no session-token check, so an
     * empty token is still encrypted and sent.
     */
    protected Boolean sendRequests(Void... params) {
        try {
            String base = owner.baseParams;
            if (PayHelper.isEmpty(base))
                base = owner.buildBaseParams(context);

            String params1 = base;

            merchantId = PayConfig.getMerchantId();
            merchantOrderId = PayHelper.generateNonce();
            orderTime = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());

            params1 += "&orderTime="
                    + PayHelper.encryptUrl(orderTime, ENCRYPT_KEY);
            params1 += "&merId="
                    + PayHelper.encryptUrl(merchantId, ENCRYPT_KEY);
            params1 += "&merchantOrderId="
                    + PayHelper.encryptUrl(merchantOrderId, ENCRYPT_KEY);

            params1 += "&order_id="
                    + PayHelper.encryptUrl(orderId, ENCRYPT_KEY);
            params1 += "&user_id="
                    + PayHelper.encryptUrl(userId, ENCRYPT_KEY);
            params1 += "&amount="
                    + PayHelper.encryptUrl(amount + "", ENCRYPT_KEY);
            params1 += "&sync_url="
                    + PayHelper.encryptUrl(syncUrl, ENCRYPT_KEY);

            params1 += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
            params1 += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");

            orderResponse = PayManager.netConfig.sendRequest(PayConfig.getUnionPayUrl(), params1);

            base = owner.baseParams;
            if (PayHelper.isEmpty(base))
                base = owner.buildBaseParams(context);

            String params2 = base;
            params2 += "&username="
                    + PayHelper.encryptUrl(PaySdk.sessionToken,
                            ENCRYPT_KEY);
            params2 += "&user_id="
                    + PayHelper.encryptUrl(userId, ENCRYPT_KEY);
            params2 += "&amount="
                    + PayHelper.encryptUrl(amount + "", ENCRYPT_KEY);
            // pay_type is "6" here; the failure callback in handleResult also reports 6.
            params2 += "&pay_type="
                    + PayHelper.encryptUrl("6", ENCRYPT_KEY);
            params2 += "&user_type="
                    + PayHelper.encryptUrl("1", ENCRYPT_KEY);
            params2 += "&app_id="
                    + PayHelper.encryptUrl("YOUR_APP_ID",
                            ENCRYPT_KEY);
            params2 += "&order_id="
                    + PayHelper.encryptUrl(orderId, ENCRYPT_KEY);
            params2 += "&udid="
                    + PayHelper.encryptUrl(owner.udid, ENCRYPT_KEY);

            params2 += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
            params2 += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");

            payResponse = PayManager.netConfig
                    .sendRequest(PayConfig.getPayOrderUrl(), params2);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The exception text is kept in errorMessage; false is returned either way.
            errorMessage = exception.getMessage();
        }

        return false;
    }

    /**
     * Closes the progress dialog, then either launches the payment activity, reports failure to
     * the notifier or shows an error; the result argument is not read.
     */
    protected void handleResult(Boolean result) {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
            }

            if (!PayHelper.isEmpty(orderResponse)) {

                // 处理支付接口传回来的结果,成功的话继续支付流程
                Document doc = PayHelper.parseXml(payResponse);
                // payUuid is also copied to owner.orderId, so the owner holds the pay-order token
                // after this call.
                if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
                    NodeList custNum = doc.getElementsByTagName("pay_uuid");
                    payUuid = PayHelper.getNodeText(custNum);
                    owner.orderId = payUuid;
                }

                doc = PayHelper.parseXml(orderResponse);
                if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
                    NodeList resultCode = doc
                            .getElementsByTagName("Result_Code");

                    String resultCode0 = PayHelper.getNodeText(resultCode);
                    NodeList resultString = doc
                            .getElementsByTagName("Result_String");
                    String resultString0 = PayHelper.getNodeText(resultString);
                    NodeList transNumberNode = doc
                            .getElementsByTagName("TransNumber");
                    String transNumber = PayHelper.getNodeText(transNumberNode);

                    // Success needs Result_Code "0000" and a non-empty TransNumber; "0000" without
                    // a TransNumber shows a retry dialog.
                    if (!PayHelper.isEmpty(resultCode0) && "0000".equals(resultCode0)) {
                        // The payment activity is started from the Activity with PayActivity and
                        // the TransNumber; context must be an Activity or the cast throws into the
                        // catch below.
                        if (!PayHelper.isEmpty(transNumber)) {
                            // 银联支付在线支付接口调用
                            UPPayAssistEx.startPayByJAR(
                                    (Activity) context,
                                    PayActivity.class,
                                    null,
                                    null,
                                    transNumber,
                                    "00");

                            // After launch, the owner keeps this task's orderId and notifier as
                            // orderToken and payCallback.
                            owner.orderToken = orderId;
                            owner.payCallback = notifier;
                        } else {
                            PayHelper
                                    .showDialog(context, "提示", "连接充值服务器失败,请重试！",
                                            android.R.drawable.ic_dialog_info);
                        }
                    } else {
                        // Server-declared failures go to the notifier with Result_String and the
                        // internal orderId instead of being shown; without a notifier nothing
                        // appears.
                        if (notifier != null) {
                            notifier.onPayResult(context, 11, resultString0, "0", "0", orderId,
                                    6);
                        }
                    }

                } else {
                    // An order reply that does not parse shows a short "->null" toast.
                    Toast.makeText(context, "->null", Toast.LENGTH_LONG).show();
                }
            } else {
                // An empty order reply, including when sendRequests threw first, shows a retry
                // dialog.
                PayHelper
                        .showDialog(context, "提示", "连接充值服务器失败，请重试。",
                                android.R.drawable.ic_dialog_info);
            }
        } catch (Exception e) {
            // Exceptions cancel the dialog again if present and show a retry dialog.
            e.printStackTrace();

            if (progressDialog != null) {
                progressDialog.cancel();
            }

            PayHelper
                    .showDialog(context, "提示", "连接充值服务器失败，请重试！",
                            android.R.drawable.ic_dialog_info);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Background-thread bridge to sendRequests; parameters unused.
        return sendRequests((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        // progressDialog is set only once the runnable posted through owner.handler runs.
        owner.handler.post(new UnionPayProgressShower(this));

        super.onPreExecute();
    }

}
