package com.ixtenia.framework.pay;

/**
 * 钱包充值(旧版支付流程)的合作方信息：支付宝合作方、卖家、私钥、通知地址
 */
public class PayManager {

	static PayHttpClient netConfig;
	// 合作方 partner
	static String serverUrl = "";
	// 卖家 seller
	static String signKey = "";
	// RSA 私钥
	static String notifyUrl = "";
	// 通知地址
	static String merchantKey = "";
}
