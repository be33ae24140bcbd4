/*
 * Handles payment result messages whose what is 1 and whose obj is the raw result string. It
 * slices out the resultStatus and memo values and verifies the signature with SignChecker. The
 * checker runs in "balance" mode when a partner callback is set and in "normal" mode otherwise.
 * After dismissing the flow's dialog, it routes the outcome. Status "9000" either reports success
 * with the total fee through payCallback or starts a ChannelPayTask for a partner callback, and
 * other statuses go to every callback that is set.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 接收支付结果的Handler：
 * 解析并校验签章，根据支付是否成功回调给调用方，
 * 并在需要时启动后续任务。
 */
class PayResultHandler extends Handler {
	final PaymentRequest payFlow;

	PayResultHandler(PaymentRequest payFlow) {
		this.payFlow = payFlow;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj, strRetCode = null;

			switch (msg.what) {
			case 1: {
				strRetCode = "";
				String strRetMsg = "";
				try {
					// For example, in "resultStatus={9000};memo={ok};result={...}" the start index
					// falls just after "resultStatus={" and the end index at "};memo=", giving
					// "9000", and memo gives "ok" the same way. A missing marker makes indexOf
					// return -1, and substring then throws into the catch.
					strRetCode = "resultStatus={";
					int imemoStart = strRet.indexOf("resultStatus=");
					imemoStart += strRetCode.length();
					int imemoEnd = strRet.indexOf("};memo=");
					strRetCode = strRet.substring(imemoStart, imemoEnd);
					strRetMsg = "memo={";
					imemoStart = strRet.indexOf("memo={");
					imemoStart += strRetMsg.length();
					imemoEnd = strRet.indexOf("};result=");
					strRetMsg = strRet.substring(imemoStart, imemoEnd);

					SignChecker check = payFlow.partnerCallback != null ? (new SignChecker(
							(String) msg.obj, "balance")) : (new SignChecker(
							(String) msg.obj, "normal"));

					/**
					 * 验证签名
					 */
					int retVal = check.checkSign();
					// The dialog is dismissed before any branch runs, whatever checkSign returned.
					payFlow.dismissDialog();
					// 验证签名失败
					if (retVal == 1) {
						PayHelper.showDialog(
								(Activity) payFlow.context,
								"\u63d0\u793a",
								"\u60a8\u7684\u8ba2\u5355\u4fe1\u606f\u5df2\u88ab\u975e\u6cd5\u7be1\u6539\u3002",
								android.R.drawable.ic_dialog_alert);
					} else {
						// payCallback takes precedence, so with both callbacks set the
						// ChannelPayTask is not started.
						if (strRetCode.equals("9000")) {
							if (payFlow.payCallback != null) {
								payFlow.payCallback
										.onPayResult(
												payFlow.context,
												payFlow.payMethod,
												0,
												"\u652f\u4ed8\u6210\u529f",
												2,
												payFlow.totalFee,
												payFlow.subject);
							} else if (payFlow.partnerCallback != null) {
								ChannelPayTask task = new ChannelPayTask(
										payFlow, payFlow.context,
										payFlow.partnerCallback,
										payFlow.ext4, payFlow.payMethod);
								task.execute();
							}
						} else {
							if (payFlow.payCallback != null) {
								// Integer.parseInt throws on a non-numeric status, which sends
								// control to the catch below.
								payFlow.payCallback.onPayResult(payFlow.context,
										payFlow.payMethod,
										Integer.parseInt(strRetCode), strRetMsg,
										2, 0.f,
										payFlow.subject);
							}
							if (payFlow.partnerCallback != null) {
								payFlow.partnerCallback.onPayResult(
										payFlow.context,
										Integer.parseInt(strRetCode),
										strRetMsg, "0",
										"0",
										payFlow.payMethod,
										5);
							}
						}
					}
				} catch (Exception e) {
					// parseInt here can throw again if strRetCode is not numeric, and the outer
					// catch absorbs that.
					e.printStackTrace();
					if (payFlow.payCallback != null) {
						payFlow.payCallback
								.onPayResult(
										payFlow.context,
										payFlow.payMethod,
										Integer.parseInt(strRetCode),
										strRetMsg,
										2, 0.f,
										payFlow.subject);
					}
					if (payFlow.partnerCallback != null) {
						payFlow.partnerCallback.onPayResult(
								payFlow.context,
								Integer.parseInt(strRetCode),
								strRetMsg, "0", "0",
								payFlow.payMethod,
								5);
					}
				}
				break;
			}
			}
			// After handling, the message is also passed to the base Handler implementation.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
