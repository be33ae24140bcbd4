/*
 * Runs a card recharge followed by a payment order. sendRequests, on the background thread, sends
 * the card details to the card-pay URL, then a pay-order request if a session token exists,
 * keeping both raw replies. handleResult, on the UI thread, reads pay_uuid from the pay-order
 * reply and Result_Code and Result_String from the card reply. Code "1" hands the order, pay_uuid,
 * notifier and the still-open progress dialog to owner.startPaymentWithDialog; other codes cancel
 * the dialog and show a toast.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtenia.framework.pay.balance.PayNotifier;

import java.net.URLEncoder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * 首先刷支付卡充值
 */
class RechargeTask extends AsyncTask {

    /**
     * Key for every encryptUrl call in this class; both request strings are encrypted with it.
     */
    private static final String ENCRYPT_KEY = "YOUR_ENCRYPT_KEY";

    /**
     * Raw card-pay reply, written by sendRequests and parsed by handleResult; it keeps its initial
     * value if the request throws first.
     */
    String cardResponse = "";
    String payResponse = "";
    Context context;
    String orderId = "";// 交易号，用于充值和支付时的订单号
    String userId = "";// 用户id
    String cardNum = "";// 卡号
    String cardPwd = "";// 卡密
    int amount = 0;// 金额
    String goodsName = "";// 商品名称
    String goodsDesc = "";// 商品描述
    String syncUrl = "";// 刷卡异步通知地址

    PayNotifier notifier;
    String payUuid = "";// 返回的订单token，用于支付时
    /**
     * Set only when the posted RechargeProgressShower runs, so every use checks for null; on card
     * success it is passed to startPaymentWithDialog instead of being cancelled.
     */
    ProgressDialog progressDialog;

    /**
     * Caller's dialog, closed only after the card recharge succeeds, so the user can retry after a
     * failure.
     */
    Dialog dialog;
    Float price;
    
    final PayManager owner;

    public RechargeTask(PayManager paymanager, Context context, Dialog dialog, String orderId, String userId,
            String cardNum, String cardPwd, int amount, String goodsName, String goodsDesc, String syncUrl,
            Float price, PayNotifier paynotifier) {
        super();
        owner = paymanager;
        this.context = context;
        this.orderId = orderId;
        this.userId = userId;
        this.cardNum = cardNum;
        this.cardPwd = cardPwd;
        this.amount = amount;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.syncUrl = syncUrl;
        notifier = paynotifier;
        this.dialog = dialog;
        this.price = price;
    }

    /**
     * Sends both requests in order and returns false if the session token is missing or anything
     * throws, true otherwise; true does not mean the server accepted either request, which
     * handleResult decides from the replies.
     */
    protected Boolean sendRequests(Void... params) {
        boolean result = true;
        try {
            // Reuses the owner's cached base parameters, rebuilding them when empty, as after
            // ActiveCheckTask blanks them.
            String base = owner.baseParams;
            if (PayHelper.isEmpty(base))
                base = owner.buildBaseParams(context);

            String params1 = base;
            // Each value is encrypted with ENCRYPT_KEY; amount is an int, so amount + "" gives
            // plain digits, e.g. 50 becomes "50". Goods name and description are only URL-encoded
            // as UTF-8.
            params1 += "&order_id="
                    + PayHelper.encryptUrl(orderId, ENCRYPT_KEY);
            params1 += "&user_id="
                    + PayHelper.encryptUrl(userId, ENCRYPT_KEY);
            params1 += "&amount="
                    + PayHelper.encryptUrl(amount + "", ENCRYPT_KEY);
            params1 += "&card_num="
                    + PayHelper.encryptUrl(cardNum + "", ENCRYPT_KEY);
            params1 += "&card_pwd="
                    + PayHelper.encryptUrl(cardPwd + "", ENCRYPT_KEY);
            params1 += "&sync_url="
                    + PayHelper.encryptUrl(syncUrl, ENCRYPT_KEY);
            params1 += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
            params1 += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");

            // The card reply is stored unchecked; the pay-order request below is sent whatever it
            // says.
            cardResponse = PayManager.netConfig.sendRequest(PayConfig.getCardPayUrl(), params1);

            base = owner.baseParams;
            if (PayHelper.isEmpty(base))
                base = owner.buildBaseParams(context);

            // Without a session token a network-error toast is posted to the UI thread and false
            // is returned; context must be an Activity, or the cast throws and the catch also
            // yields false.
            if (PayHelper.isEmpty(PaySdk.sessionToken)) {
                ((Activity) context).runOnUiThread(new NetworkErrorToast(this));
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
            // pay_type is fixed at "3" here, against "4" in TenpayTask and "6" in UnionPayTask.
            params2 += "&pay_type="
                    + PayHelper.encryptUrl("3", ENCRYPT_KEY);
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

    protected void handleResult(Boolean result) {
        try {
            if (result) {
                // Both replies are required, since payment needs pay_uuid from one and the
                // recharge status from the other; if either is empty a retry dialog is shown.
                if ((PayHelper.isEmpty(cardResponse)) || (PayHelper.isEmpty(payResponse))) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }

                    PayHelper
                            .showDialog(context, "提示", "连接充值服务器失败，请重试。",
                                    android.R.drawable.ic_dialog_info);
                    return;
                }

                // payUuid comes from the pay-order reply and is later passed to
                // startPaymentWithDialog.
                Document doc = PayHelper.parseXml(payResponse);
                if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
                    NodeList resultCode = doc
                            .getElementsByTagName("pay_uuid");
                    payUuid = PayHelper.getNodeText(resultCode);
                }

                doc = PayHelper.parseXml(cardResponse);
                if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
                    NodeList resultCode = doc
                            .getElementsByTagName("Result_Code");

                    String resultCode0 = PayHelper.getNodeText(resultCode);
                    NodeList resultString = doc
                            .getElementsByTagName("Result_String");
                    String resultString0 = PayHelper.getNodeText(resultString);

                    // A reply lacking Result_Code or Result_String ends silently, with only the
                    // progress dialog closed.
                    if (PayHelper.isEmpty(resultCode0)
                            || PayHelper.isEmpty(resultString0)) {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }

                        return;
                    }

                    // 充值成功
                    if ("1".equals(resultCode0)) {
                        // On code "1" the progress dialog stays open and is handed to
                        // startPaymentWithDialog with PayManager.payOrder and payUuid, so it
                        // remains visible through the payment step.
                        Toast.makeText(context, resultString0 + "，正在充值，请稍后...",
                                Toast.LENGTH_LONG).show();

                        // 刷卡成功后，调用支付接口支付
                        owner.startPaymentWithDialog(
                                context,
                                userId,
                                orderId,
                                goodsName,
                                goodsDesc,
                                PayManager.payOrder,
                                payUuid,
                                notifier,
                                progressDialog);

                        if (dialog != null && dialog.isShowing())
                            dialog.cancel();
                    }
                    // 充值失败
                    else {
                        // 序列号或密码错误的情况
                        if ("10123".equals(resultCode0)) {
                            if (progressDialog != null) {
                                progressDialog.cancel();
                            }

                            // The server text is shown with a hint to check serial number and
                            // password; the caller's dialog stays open for another try.
                            Toast.makeText(
                                    context,
                                    resultString0 + "，请核查序列号和密码是否正确",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            if (progressDialog != null) {
                                progressDialog.cancel();
                            }

                            Toast.makeText(context, resultString0,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (progressDialog != null) {
                    progressDialog.cancel();
                }
            } else if (progressDialog != null) {
                // A false result already printed or toasted its cause, so only the dialog is
                // closed.
                progressDialog.cancel();
            }
        } catch (Exception e) {
            // Parsing or UI errors close the dialog and show a retry dialog instead of escaping
            // the callback.
            if (progressDialog != null) {
                progressDialog.cancel();
            }

            e.printStackTrace();

            PayHelper
                    .showDialog(context, "提示", "连接充值服务器失败，请重试！",
                            android.R.drawable.ic_dialog_info);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Bridges the raw AsyncTask background callback to sendRequests; the parameters are not
        // used.
        return sendRequests((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created through owner.handler rather than here, so progressDialog is only
        // set once that runnable runs.
        owner.handler.post(new RechargeProgressShower(this));

        super.onPreExecute();
    }

}
