/*
 * Runs the same background result polling as CardPayTask2, but for a PaymentRequest, taking the
 * channel from manager.ext2 and tagging notifier calls with 2. queryStatus retries the result URL
 * until a usable reply arrives, and showResult turns that reply into one PayNotifier call or an
 * error dialog. ChannelProgressRunnable writes progressDialog, and showResult reads it to cancel
 * the dialog.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ixtenia.framework.pay.balance.PayNotifier;

import org.w3c.dom.Document;

/**
 * 查单任务
 */
class ChannelPayTask extends AsyncTask<Void,Void,Boolean> {
	Context context;
	PayNotifier callback;
	ProgressDialog progressDialog;
	String response="";
	String orderId="";	
	String uuid="";
	/**
	 * Only its ext2 value is read, as the channel parameter of the query.
	 */
	final PaymentRequest manager;
	
	/**
	 * 启动查单任务
	 * @param manager 任务管理器
	 * @param context 上下文
	 * @param callback 结果回调
	 * @param uuid 支付UUID
	 * @param orderId 订单号
	 */
	public ChannelPayTask(PaymentRequest manager,Context context,PayNotifier callback,String uuid,String orderId){
		this.manager=manager;
		this.context=context;
		this.uuid=uuid;
		this.orderId=orderId;
		this.callback=callback;
	}	
	
	/**
	 * 执行查单动作	  
	 * <pre>
	 * 注意：每隔5至20秒发送一次网络请求，直到查询的结果有效或者查询次数达到20次
	 * </pre>
	 * @param params  网络请求参数 
	 * @return 查单结果
	 */
	protected Boolean queryStatus(Void... params) {
	    // All four values are encrypted with PayUtils.encryptUrl under the same key before being
	    // joined into the request body.
	    try{			
	        	//组织发送的数据
	    		String pay_uuid=PayUtils.encryptUrl(this.uuid, "12345678");
		    	String liStrData="pay_uuid="+pay_uuid;	    		    	
		    	liStrData+="&app_id="+PayUtils.encryptUrl("YOUR_APP_ID", "12345678");
		    	liStrData+="&order_id="+PayUtils.encryptUrl(this.orderId, "12345678");
		    	liStrData+="&channel="+PayUtils.encryptUrl(this.manager.ext2, "12345678");
				// Each pass sends one request. A reply that is neither empty nor "0" ends the
				// loop. Otherwise the thread sleeps 5 s for passes 0 to 4, 10 s for passes 5 to 9
				// and 20 s for passes 10 to 19, up to about 275 s in all.
				for(int i=0;i<20;i++){				
					try{
						//发送请求
						this.response=new PayHttpClient(this.context).sendRequest(PayConfig.getPayResultUrl(), liStrData);
					} catch (Exception e) {
						// Clearing response on an exception makes a failed request count as "not
						// ready" instead of keeping a stale reply.
						this.response="";
						e.printStackTrace();
					}
					//如果响应结果有效，就退出循环，然后处理结果
					if(!PayUtils.isEmpty(this.response)&&!"0".equals(this.response)){
						break;
					}else{
						//让当前线程暂停5-20秒
						if(i<5){
							Thread.sleep(5000);
						}else if(i<10){
							Thread.sleep(10000);
						}else{
							Thread.sleep(20000);
						}
						
					}	
				}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// Always false; the outcome is carried only by response.
		return false;
	}
	
	/**
	 * 生成查单结果页面
	 * @param result  查询结果
	 */
	protected void showResult(Boolean result) {
		try{
			// Cancelled before parsing, so the progress dialog goes away whether the reply turns
			// out valid, incomplete or unparseable.
			if(this.progressDialog!=null) this.progressDialog.cancel();
			if(!PayUtils.isEmpty(this.response)){
				Document document=PayUtils.parseXml(this.response);				
				if(document==null||document.getElementsByTagName("Result_Code")==null){
			    	return;
			    }
				String code=PayUtils.getNodeText(document.getElementsByTagName("Result_Code"));
			    String message=PayUtils.getNodeText(document.getElementsByTagName("Result_String"));
			    String resultMoney=PayUtils.getNodeText(document.getElementsByTagName("Result_money"));
			    String allMoney=PayUtils.getNodeText(document.getElementsByTagName("All_money"));
			    // A missing Result_Code or Result_String ends the method silently, with neither
			    // callback nor dialog.
			    if(PayUtils.isEmpty(code)||PayUtils.isEmpty(message)){
			    	return;
			    }else{
			    	if("success".equals(code)){
			    		// Success reports status 0 with the server's Result_money and All_money,
			    		// and any other code reports 11 with both amounts "0". Both calls pass
			    		// orderId and the channel tag 2.
			    		this.callback.onPayResult(this.context,0, message, resultMoney, allMoney,orderId,2);
			    	}else{
			    		this.callback.onPayResult(this.context,11, message, "0", "0", orderId,2);
			    	}
			    }			    
			}else{
		    	PayUtils.showDialog(this.context, "提示", "连接充值服务器失败，请重试。", android.R.drawable.ic_dialog_info);
		    }
		}catch(Exception e){	
			e.printStackTrace();		
			if(this.progressDialog!=null) this.progressDialog.cancel();
			PayUtils.showDialog(this.context, "提示","连接充值服务器失败，请重试！",  android.R.drawable.ic_dialog_info);
		}
	}

	
	@Override
	protected Boolean doInBackground(Void... params) {		
		return this.queryStatus(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.showResult(result);
	}
	
	/**
	 * 查单执行前的动作，主要是提示用户
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		// Posting through a Handler made on the UI thread delays showing the progress dialog until
		// this callback has returned.
		new Handler().post(new ChannelProgressRunnable(this));
	    super.onPreExecute();
	}	
}
