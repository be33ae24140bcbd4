/*
 * One method through which wallet pages report a result as three strings.
 */
package com.ixtenia.framework.pay.balance;

/**
 * 钱包页面的结果回调：目标、项目、进度("success" 表示完成)
 */
public interface PayCallbackBase {
	void onPaymentResult(String target, String item, String progress);
}
