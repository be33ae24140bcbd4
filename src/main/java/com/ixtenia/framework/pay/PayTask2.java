/*
 * Polls and handles the result the same way as PayStatusTask, with two differences. onPreExecute
 * posts a ProgressDialogShower to payer.handler, which creates the progress dialog and stores it
 * in progressDialog. Commas are also removed from All_money before it is reported. doInBackground
 * only delegates to pollOrderStatus, which leaves the last reply in response for onPostExecute,
 * and the callback receives 6 as its last argument.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ixtenia.framework.pay.balance.PayNotifier;

import org.w3c.dom.Document;

/**
 * 检查中心返回支付结果
 *
 */
class PayTask2 extends AsyncTask<Void, Void, Boolean> {

	final Context context;
	final PayManager payer;
	
    String response = "";
    String orderId  = "";
    String uuid     = "";
    
    //轮询策略是：
    //开始的5次每次间隔5s
    //接下来的5次每次间隔10s
    //接下来的10次每次间隔20s
    //结束
    ProgressDialog progressDialog;
    PayNotifier    callback;
    
	/**
	 * 支付状态检查任务
	 * 
	 * @param payer          支付管理器
	 * @param context        Android上下文
	 * @param callback       支付结果回调接口，会执行支付结果回调
	 * @param uuid           订单的UUID
	 * @param orderId        订单号
	 */
	public PayTask2(PayManager payer, Context context, PayNotifier callback, String uuid, String orderId) {
		this.payer          = payer;
		this.context        = context;
		
		this.uuid           = uuid;
		this.orderId        = orderId;
		this.callback       = callback;
	}
	
	/**
     * 说明：用于在后台轮询检测是否到账
     * 
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
	protected Boolean pollOrderStatus(Void... nothing) {    	
    	try {
	    	//AID+UUID+订单号+channel
	    	String param = "pay_uuid=" + PayUtils.encryptUrl(uuid, "YOUR_KEY");
			param += "&app_id=" + PayUtils.encryptUrl("YOUR_APP_ID", "YOUR_KEY");
			param += "&order_id=" + PayUtils.encryptUrl(orderId, "YOUR_KEY");
			param += "&channel=" + PayUtils.encryptUrl(payer.channel, "YOUR_KEY");
			
			// The loop makes at most 20 requests, and any reply other than empty or "0" stops it.
			// Misses wait 5 s for tries 0–4, 10 s for tries 5–9 and 20 s for tries 10–19, which is
			// 275 s in all when nothing arrives.
			for (int i = 0; i < 20; i ++) {
				//调用检测支付结果服务
				try {
					response = PayManager.netConfig.httpPost(PayConfig.getCheckPayUrl(), param);
				} catch (Exception e) {
					// A thrown request is treated like an empty reply, so polling continues.
					response = "";
					e.printStackTrace();
				}
				if (!PayUtils.isEmpty(response) && !"0".equals(response)) {
					break;
				}
				
				if (i < 5) {
					Thread.sleep(5000); //5s
				} else if (i < 10) {
					Thread.sleep(10000); //10s
				} else {
					Thread.sleep(20000); //20s 
				}
			}
    	} catch (Exception e) {
			// An interrupted sleep ends polling here, and response keeps its last value.
			e.printStackTrace();
		}
    	
    	return false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return pollOrderStatus(params);
    }

    /**
     * 关闭支付进度对话框，并且调底层支付结果处理方法对结果进行处理。
     * 
     * @param checked 始终是false
     * 
     */
    @Override
    protected void onPostExecute(Boolean checked) {
    	try {
    		// progressDialog is null until the posted ProgressDialogShower has run, hence the null
    		// check.
    		if (progressDialog != null) progressDialog.cancel();
    		
    		if (!PayUtils.isEmpty(response)) {    			
    			//解析XML
    			Document doc = PayUtils.parseXml(response);
				
				if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
					String resultCode   = PayUtils.getNodeText(doc.getElementsByTagName("Result_Code"));
					String resultString = PayUtils.getNodeText(doc.getElementsByTagName("Result_String"));
					String resultMoney  = PayUtils.getNodeText(doc.getElementsByTagName("Result_money"));
					String allMoney     = PayUtils.getNodeText(doc.getElementsByTagName("All_money"));
	    			
					// For example, "1,200" splits into "1" and "200" and is rejoined as "1200".
					if (!PayUtils.isEmpty(allMoney) && allMoney.contains(",")) {
						//去掉金额中的逗号
						String[] array = allMoney.split(",");
						allMoney = array[0] + array[1];
					}
					
					// If Result_Code or Result_String is missing, the method ends here without
					// calling back.
					if (PayUtils.isEmpty(resultCode) || PayUtils.isEmpty(resultString)) {
						return;
					}
					
					if ("success".equals(resultCode)) {
						//完成
						if (callback != null) {
							callback.onPayResult(context, 0, resultString, resultMoney, allMoney, orderId, 6);
						}
					} else {
						if (callback != null) {
							callback.onPayResult(context, 11, resultString, "0", "0", orderId, 6);
						}
					}
				}
    		} else {
    			// An empty reply after polling shows a retry dialog instead of calling back.
    			PayUtils.showDialog(context, "提示", "连接充值服务器失败，请重试。", android.R.drawable.ic_dialog_info);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		
    		if (progressDialog != null) progressDialog.cancel();
    		PayUtils.showDialog(context, "提示", "连接充值服务器失败，请重试！", android.R.drawable.ic_dialog_info);
    	}
    }

    @Override
    protected void onPreExecute() {    	
    	// The dialog is not created here but by a runnable on payer.handler. onPostExecute reaches
    	// it through the shared progressDialog field.
    	payer.handler.post(new ProgressDialogShower(this));
    	
    	super.onPreExecute();
    }
}
