/*
 * Starts a two-step payment through a partner order. sendRequests, on the background thread, posts
 * the order to PayConfig.getTenpayUrl and then, if a session token exists, a pay-order request,
 * keeping both replies. handleResult closes the progress dialog first, reads pay_uuid from the
 * pay-order reply and Result_Code, Result_String, Partner and Tenpay_Id from the order reply.
 * Result "0000" hands these to a new PayManager2's startPay; otherwise the server message or a
 * busy dialog is shown.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtenia.framework.pay.balance.PayNotifier;

import java.net.URLEncoder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

// 先到已方服务器，再到合作方服务器
class TenpayTask extends AsyncTask {

    /**
     * Encryption key for every encryptUrl call in this class.
     */
    private static final String ENCRYPT_KEY = "YOUR_ENCRYPT_KEY";

    String orderResponse = "";
    String payResponse = "";
    Context context;
    String orderId = "";// 交易号用于充值和支付
    String userId = "";// 用户id
    /**
     * A float, so the string sent includes a decimal part, e.g. 10 becomes "10.0".
     */
    float amount = 0;// 金额
    String goodsName = "";// 商品名称
    String goodsDesc = "";// 商品描述
    String syncUrl = "";// 刷卡异步通知地址
    String payUuid = "";// 返回的充值平台订单号
    PayNotifier notifier;

    /**
     * Created by the posted TenpayProgressShower; null until it runs.
     */
    ProgressDialog progressDialog;

    final PayManager owner;

    public TenpayTask(PayManager paymanager, Context context, String orderId,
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
     * Same steps as RechargeTask.sendRequests without card fields: false when the session token is
     * missing or an exception occurs, true otherwise, whatever the replies say.
     */
    protected Boolean sendRequests(Void... params) {
        boolean result = true;
        try {
            String base = owner.baseParams;
            // Rebuilt when the owner's cached base string is empty.
            if (PayHelper.isEmpty(base))
                base = owner.buildBaseParams(context);

            String params1 = base;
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

            // The order reply is kept unchecked; the pay-order request is sent regardless.
            orderResponse = PayManager.netConfig.sendRequest(PayConfig.getTenpayUrl(), params1);

            base = owner.baseParams;
            if (PayHelper.isEmpty(base))
                base = owner.buildBaseParams(context);

            // Without a session token a ToastRunnable is run on the UI thread and the pay-order
            // step is skipped; the Activity cast throws for other contexts, which the catch turns
            // into false.
            if (PayHelper.isEmpty(PaySdk.sessionToken)) {
                ((Activity) context).runOnUiThread(new ToastRunnable(this));
                return false;
            }

            String params2 = base;
            params2 += "&username="
                    + PayHelper.encryptUrl(PaySdk.sessionToken,
                            ENCRYPT_KEY);
            params2 += "&user_id="
                    + PayHelper.encryptUrl(userId, ENCRYPT_KEY);
            params2 += "&amount="
                    + PayHelper.encryptUrl(amount + "", ENCRYPT_KEY);
            // pay_type is "4" here, against "3" in RechargeTask and "6" in UnionPayTask.
            params2 += "&pay_type="
                    + PayHelper.encryptUrl("4", ENCRYPT_KEY);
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

            payResponse = PayManager.netConfig.sendRequest(PayConfig.getPayOrderUrl(), params2);
        } catch (Exception exception) {
            result = false;
            exception.printStackTrace();
        }

        return result;
    }

    /**
     * Closes the progress dialog before anything else, so every outcome below, silent ones
     * included, leaves it dismissed; unlike RechargeTask the dialog is never handed on.
     */
    protected void handleResult(Boolean result) {
        try {
            if (progressDialog != null)
                progressDialog.cancel();

            if (result) {
                // Both replies are needed: payUuid comes from the pay-order reply and the partner
                // data from the order reply.
                if ((PayHelper.isEmpty(orderResponse)) || (PayHelper.isEmpty(payResponse))) {
                    PayHelper
                            .showDialog(context, "提示", "连接充值服务器失败，请重试。",
                                    android.R.drawable.ic_dialog_info);
                    return;
                }

                Document doc = PayHelper.parseXml(payResponse);
                if (doc != null &&
                        doc.getElementsByTagName("Result_Code") != null) {
                    NodeList custNum = doc.getElementsByTagName("pay_uuid");
                    payUuid = PayHelper.getNodeText(custNum);
                }

                doc = PayHelper.parseXml(orderResponse);
                // If the order reply does not parse, nothing further is shown.
                if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
                    NodeList resultCode = doc
                            .getElementsByTagName("Result_Code");

                    String resultCode0 = PayHelper.getNodeText(resultCode);
                    NodeList resultString = doc
                            .getElementsByTagName("Result_String");
                    String resultString0 = PayHelper.getNodeText(resultString);
                    NodeList partnerNode = doc.getElementsByTagName("Partner");
                    String partner = PayHelper.getNodeText(partnerNode);
                    NodeList tenpayIdNode = doc
                            .getElementsByTagName("Tenpay_Id");
                    String tenpayId = PayHelper.getNodeText(tenpayIdNode);

                    // Success is Result_Code "0000"; PayManager2 receives the float amount,
                    // partner values, PayManager.payOrder, the owner's deviceId and channel, and
                    // payUuid.
                    if (!PayHelper.isEmpty(resultCode0) && "0000".equals(resultCode0)) {
                        new PayManager2(context, notifier).startPay(
                                userId,
                                orderId,
                                amount,
                                goodsName,
                                goodsDesc,
                                tenpayId,
                                partner,
                                PayManager.payOrder,
                                owner.deviceId,
                                owner.channel,
                                "YOUR_APP_ID",
                                payUuid);
                    } else {
                        // Failures prefer the server's Result_String; with none, a generic busy
                        // dialog appears.
                        if (!PayHelper.isEmpty(resultString0)) {
                            Toast.makeText(context, resultString0, Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            PayHelper
                                    .showDialog(context, "提示", "充值服务器繁忙，请稍后再试！",
                                            android.R.drawable.ic_dialog_info);
                        }
                    }
                }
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
        // Dialog creation goes through owner.handler, so progressDialog is only set after that
        // runnable runs.
        owner.handler.post(new TenpayProgressShower(this));

        super.onPreExecute();
    }

}
