/*
 * Holds the payment server hosts and the request URLs built from them, plus two process-wide
 * flags. Each URL is plain http on a fixed host and path. All of them except getServerUrl end in
 * ?, so a query string can be appended directly.
 */
package com.ixtenia.framework.pay;

/**
 * 支付服务器地址和激活状态
 */
public class PayConfig {

	// 银联支付状态，1 表示上次支付已发起
	public static int payState = 0;

	private static boolean active = true;

	public static String getAppHost() {
		return "app.paygate.example";
	}

	public static String getPayHost() {
		return "pay.paygate.example";
	}

	public static String getCardHost() {
		return "card.paygate.example";
	}

	public static String getBankHost() {
		return "bank.paygate.example";
	}

	public static String getServiceHost() {
		return "service.paygate.example";
	}

	public static String getMerchantId() {
		return "";
	}

	public static String getServerUrl() {
		// The server URL ends in a slash rather than ?, so it takes a path, not a query.
		return "http://" + getAppHost() + "/";
	}

	public static String getCardPayUrl() {
		return "http://" + getCardHost() + "/card/pay?";
	}

	public static String getOrderStatusUrl() {
		return "http://" + getPayHost() + "/order/status?";
	}

	public static String getPartnerConfigUrl() {
		return "http://" + getPayHost() + "/alipay/partner?";
	}

	public static String getPayecoUrl() {
		return "http://" + getBankHost() + "/payeco/order?";
	}

	public static String getTenpayOrderUrl() {
		return "http://" + getPayHost() + "/tenpay/order?";
	}

	public static String getUnionPayOrderUrl() {
		return "http://" + getBankHost() + "/union/order?";
	}

	public static String getUserPayUrl() {
		return "http://" + getPayHost() + "/user/pay?";
	}

	public static String getBalancePayResultUrl() {
		return "http://" + getPayHost() + "/user/result?";
	}

	public static String getOrderQueryUrl() {
		return "http://" + getPayHost() + "/order/query?";
	}

	public static String getPayResultUrl() {
		return "http://" + getPayHost() + "/order/result?";
	}

	public static String getCheckPayUrl() {
		return "http://" + getPayHost() + "/order/check?";
	}

	public static String getPayOrderUrl() {
		return "http://" + getPayHost() + "/order/pay?";
	}

	public static String getTenpayUrl() {
		return "http://" + getPayHost() + "/tenpay/pay?";
	}

	public static String getUnionPayUrl() {
		return "http://" + getBankHost() + "/union/pay?";
	}

	/**
	 * 激活失败时调用，之后的请求重新激活
	 */
	public static void reset() {
		// reset also clears payState. clearActiveState does not, so a started union-pay attempt
		// stays recorded after it.
		active = false;
		payState = 0;
	}

	public static void clearActiveState() {
		active = false;
	}
}
