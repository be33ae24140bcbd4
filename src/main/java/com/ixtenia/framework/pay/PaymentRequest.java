/*
 * Holds the parameters of one payment and builds the order string that gets signed. The
 * constructor picks the credential source: the PayNotifier constructor reads PayManager statics,
 * and the PayCallback one reads PaySdk caches. Every method that needs a credential tests
 * partnerCallback against null to choose between them. pay stores its arguments in fields, then
 * starts an AlipayTask with this request, which can read them back. dismissDialog closes and
 * clears the shared progress dialog.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtenia.framework.pay.balance.PayNotifier;

public class PaymentRequest {
	/**
	 * Closed and cleared by dismissDialog; no code in this class shows it.
	 */
	ProgressDialog progressDialog = null;
    float totalFee;
    String tradeType;

    public PaymentRequest(Context context,PayNotifier payNotifier){
        this.context = context;
        this.partnerCallback = payNotifier;
        // notifyUrl is static, so building any request replaces the value every other instance
        // will use.
        notifyUrl = PayManager.merchantKey;

        // Gives a thread without a Looper one. The null check matters because Looper.prepare
        // throws if the thread already has a Looper.
        if(Looper.myLooper() == null)
        {
            Looper.prepare();
        }
    }

    public PaymentRequest(Context context,PayCallback payCallback){
        this.context = context;
        this.payCallback = payCallback;
        notifyUrl = PaySdk.extraCache;

        if(Looper.myLooper() == null)
        {
            Looper.prepare();
        }
    }

    PayCallback payCallback;
    final String sign(String source, String content) {
        // Signs with the key from PayManager.notifyUrl when built with a PayNotifier, or
        // PaySdk.payCache otherwise.
        return partnerCallback != null?RsaSigner.sign(content, PayManager.notifyUrl):RsaSigner.sign(content, PaySdk.payCache);
    }
    
    /**
     * Builds quoted pairs joined by "&", for example
     * partner="P"&seller="S"&out_trade_no="T1"&subject="Pen"&body="Blue"&total_fee="9.5"&notify_url="N".
     * total_fee uses float text, so 10f becomes "10.0".
     */
    final String buildOrderString() {
        Object orderInfo;
        if(partnerCallback != null) {
            orderInfo = (new StringBuilder("partner=\"")).append(PayManager.serverUrl).append("\"").toString();
            orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
            orderInfo = (new StringBuilder(((String) (orderInfo)))).append("seller=\"").append(PayManager.signKey).append("\"").toString();
        } else {
            orderInfo = (new StringBuilder("partner=\"")).append(PaySdk.userCache).append("\"").toString();
            orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
            orderInfo = (new StringBuilder(((String) (orderInfo)))).append("seller=\"").append(PaySdk.orderCache).append("\"").toString();
        }
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("out_trade_no=\"").append(outTradeNo).append("\"").toString();
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
        String sub = subject;
        if(PayHelper.isEmpty(sub)) {
            subject = "";
        }
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("subject").append("=\"").append(subject).append("\"").toString();
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
        sub = body;
        if(PayHelper.isEmpty(sub)) {
            body = "";
        }
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("body").append("=\"").append(body).append("\"").toString();
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("total_fee=\"").append(totalFee).append("\"").toString();
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("&").toString();
        sub = notifyUrl;
        // A blank notify URL is replaced with "www", so the notify_url pair is never blank.
        if(PayHelper.isEmpty(sub)) {
            notifyUrl = "www";
        }
        orderInfo = (new StringBuilder(((String) (orderInfo)))).append("notify_url=\"").append(notifyUrl).append("\"").toString();
        return ((String) (orderInfo));
    }// 计算服务器端需要的订单信息

    PayNotifier partnerCallback;
    /**
     * Always gives sign_type="RSA", to go with the RSA signature from sign.
     */
    final String signType() {
        return (new StringBuilder("sign_type=\"")).append("RSA").append("\"").toString();
    }

    String subject = "";
    
	String payMethod = "";
	String outTradeNo = "";
	
	String ext1;
	
	String ext2;
	
	String ext3;
	
	String ext4;
	
	String ext5;
	
	Context context;
	
	String body = "";
	
	private static String notifyUrl = "";
	
	Handler handler = new PayResultHandler(this);
	
	/**
	 * This overload leaves ext5 untouched, so a request reused after the eleven-argument call
	 * keeps its old ext5.
	 */
	public void pay(String tradeType,String payMethod, String outTradeNo,  float totalFee,
            String subject, String body,String ext1,String ext2,String ext3,String ext4) {
		this.payMethod = payMethod;
		this.outTradeNo = outTradeNo;
		this.totalFee =	totalFee;
		this.subject = subject;
		this.body = body;
		this.tradeType = tradeType;
		this.ext1 = ext1;
		this.ext2 = ext2;
		this.ext3 = ext3;
		this.ext4 = ext4;

		AlipayTask alipayTask = new AlipayTask(this);
		alipayTask.execute(new Void[0]);
	}
	
	public void pay(String tradeType,String payMethod, String outTradeNo,  float totalFee,
            String subject, String body,String ext1,String ext2,String ext3,String ext4,String ext5) {
		this.payMethod = payMethod;
		this.outTradeNo = outTradeNo;
		this.totalFee =	totalFee;
		this.subject = subject;
		this.body = body;
		this.tradeType = tradeType;
		this.ext1 = ext1;
		this.ext2 = ext2;
		this.ext3 = ext3;
		this.ext4 = ext4;
		this.ext5 = ext5;

		AlipayTask alipayTask = new AlipayTask(this);
		alipayTask.execute(new Void[0]);
	}
	 
	/**
	 * Checks the partner and seller values from the source chosen by the constructor.
	 * Whitespace-only values pass here, unlike with isEmpty.
	 */
	public boolean hasPartnerInfo() {
        if (partnerCallback != null) {
            String partner = PayManager.serverUrl;
            String seller = PayManager.signKey;
            if (partner == null || partner.length() <= 0 || seller == null || seller.length() <= 0) {
                return false;
            }
        } else {
            String partner = PaySdk.userCache;
            String seller = PaySdk.orderCache;
            if (partner == null || partner.length() <= 0 || seller == null || seller.length() <= 0) {
                return false;
            }
        }
        return true;
    }// 检查生成订单需要的信息是否存在

    /**
     * Clearing the field after dismiss makes a second call do nothing. Exceptions from dismiss are
     * caught and only logged.
     */
    final void dismissDialog() {
        try {
            if(progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
