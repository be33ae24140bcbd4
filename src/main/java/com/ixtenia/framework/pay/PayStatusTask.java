/*
 * Polls the payment check service in the background for one order. When polling ends, it cancels
 * the progress dialog passed in by the caller and reports the parsed XML result through
 * PayNotifier. doInBackground leaves the last reply in the response field, which onPostExecute
 * then reads on the UI thread.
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
class PayStatusTask extends AsyncTask<Void, Void, Boolean> {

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
	 * @param progressDialog 支付进度对话框，查询结束时将会关闭
	 */
	public PayStatusTask(PayManager payer, Context context, PayNotifier callback, String uuid, String orderId, ProgressDialog progressDialog) {
		this.payer          = payer;
		this.context        = context;
		
		this.uuid           = uuid;
		this.orderId        = orderId;
		this.progressDialog = progressDialog;
		this.callback       = callback;
	}

	/**
	 * 轮询订单支付状态
	 * 
	 */
	@Override
    protected Boolean doInBackground(Void... nothing) {    	
    	try {
	    	//AID+UUID+订单号+channel
	    	String param = "pay_uuid=" + PayUtils.encryptUrl(uuid, "YOUR_KEY");
			param += "&app_id=" + PayUtils.encryptUrl("YOUR_APP_ID", "YOUR_KEY");
			param += "&order_id=" + PayUtils.encryptUrl(orderId, "YOUR_KEY");
			param += "&channel=" + PayUtils.encryptUrl(payer.channel, "YOUR_KEY");
			
			// The loop makes up to 20 requests, and a reply that is neither empty nor "0" ends it
			// early. Each miss, including the last one, sleeps 5 s for tries 0–4, 10 s for tries
			// 5–9 and 20 s for tries 10–19, so an order that never answers waits 25 + 50 + 200 =
			// 275 s.
			for (int i = 0; i < 20; i ++) {
				//调用检测支付结果服务
				try {
					response = PayManager.netConfig.httpPost(PayConfig.getCheckPayUrl(), param);
				} catch (Exception e1) {
					// A failed request counts as an empty reply, so polling goes on instead of
					// stopping.
					response = "";
					e1.printStackTrace();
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
			// An interrupted sleep lands here and ends polling, with response keeping its last
			// value.
			e.printStackTrace();
		}
    	
    	return false;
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
    		if (progressDialog != null) progressDialog.cancel();
    		
    		if (!PayUtils.isEmpty(response)) {    			
    			//解析XML
    			Document doc = PayUtils.parseXml(response);
				
				if (doc != null && doc.getElementsByTagName("Result_Code") != null) {
					String resultCode   = PayUtils.getNodeText(doc.getElementsByTagName("Result_Code"));
					String resultString = PayUtils.getNodeText(doc.getElementsByTagName("Result_String"));
					String resultMoney  = PayUtils.getNodeText(doc.getElementsByTagName("Result_money"));
					String allMoney     = PayUtils.getNodeText(doc.getElementsByTagName("All_money"));
	    			
					// A reply without Result_Code or Result_String ends here silently, with no
					// callback and no dialog.
					if (PayUtils.isEmpty(resultCode) || PayUtils.isEmpty(resultString)) {
						return;
					}
					
					if ("success".equals(resultCode)) {
						if (callback != null) {
							// Success reports code 0 with the returned amounts, and any other code
							// reports 11 with both amounts set to "0". The last argument is 5
							// here, where PayTask2 passes 6.
							callback.onPayResult(context, 0, resultString, resultMoney, allMoney, orderId, 5);
						}
					} else {
						if (callback != null) {
							callback.onPayResult(context, 11, resultString, "0", "0", orderId, 5);
						}
					}
				}
    		} else {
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
    	super.onPreExecute();
    }
}
