package com.ixtenia.framework.pay;

import android.content.Context;

/**
 * 支付结果回调接口
 */
public interface PayCallback {
	/**
	 * 支付结果
	 * @param context 上下文
	 * @param payment 支付管理器 
	 * @param result 支付结果
	 * @param message 支付结果信息
	 * @param channel 支付渠道类别
	 * @param payAmount 支付金额
	 * @param extInfo 附加信息
	 */
	public void onPayResult(Context context,String payment,int result,String message,int channel,float payAmount,String extInfo);
}
