/*
 * Cuts the signed text and the signature out of a result={...} string and verifies them with
 * RsaSigner against PaySdk.tokenCache. It returns 0 only when verification passes.
 */
package com.ixtenia.framework.pay;

/**
 * 校验支付宝返回结果的签名，返回1表示签名不对或无法校验
 */
public class SignChecker {

	private final String result;
	private final String type;

	public SignChecker(String result, String type) {
		this.result = result;
		this.type = type;
	}

	public int checkSign() {
		try {
			// indexOf gives -1 when the marker is missing, so start becomes 7 instead of failing.
			// The later marker checks and the catch then decide the result.
			int start = result.indexOf("result={") + 8;
			String content = result.substring(start, result.lastIndexOf("}"));
			int signStart = content.indexOf("&sign_type=");
			int sign = content.indexOf("&sign=\"");
			if (signStart < 0 || sign < 0 || PayUtils.isEmpty(PaySdk.tokenCache)) {
				return 1;
			}
			String signed = content.substring(0, signStart);
			// The signature runs from just after sign=" (7 characters) up to the last quote in the
			// content.
			String signValue = content.substring(sign + 7, content.lastIndexOf("\""));
			return RsaSigner.verify(signed, signValue, PaySdk.tokenCache) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
