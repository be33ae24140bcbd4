/*
 * Asks the pay-result endpoint about one payment and reports the outcome through the PayNotifier.
 * The payment is identified by its pay UUID, its order id and the owner's channel. onPreExecute
 * posts a ProgressRunnable to the owner's handler, which builds the progress dialog and stores it
 * in this task; onPostExecute cancels it. doInBackground uses the same 20-attempt back-off as the
 * order query and leaves the reply in result. The reply is parsed as XML: Result_Code "success"
 * becomes status 0 with the amounts, and any other code becomes status 11.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ixtenia.framework.pay.balance.PayNotifier;

import org.w3c.dom.Document;

class PayResultTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * No dialog is passed in; progressDialog is filled in later by ProgressRunnable.
	 */
	public PayResultTask(PayManager payManager, Context context,PayNotifier payNotifier,String payUUID,String orderNo){
		super();
		result = "";
		this.orderNo = "";
		owner = payManager;
		this.context = context;
		payUuid = payUUID;
		this.orderNo = orderNo;
		callback = payNotifier;
	}

    PayNotifier callback;
    
	/**
	 * Null until the posted ProgressRunnable has run.
	 */
	ProgressDialog progressDialog;
	
	final PayManager owner;
	
	String payUuid = "";
	
	String orderNo;
	
	String result;
	
	Context context;

	@Override
	protected Boolean doInBackground(Void... params) {
		try
        {
            String base64String = (new StringBuilder("pay_uuid=")).append(PayHelper.encryptUrl(payUuid, "12345678")).toString();
            base64String = (new StringBuilder(String.valueOf(base64String))).append("&app_id=").append(PayHelper.encryptUrl("", "12345678")).toString();
            base64String = (new StringBuilder(String.valueOf(base64String))).append("&order_id=").append(PayHelper.encryptUrl(orderNo, "12345678")).toString();
            // Reads the owner's channel when the task runs, not when it is built.
            base64String = (new StringBuilder(String.valueOf(base64String))).append("&channel=").append(PayHelper.encryptUrl(owner.channel, "12345678")).toString();
            // Up to 20 attempts, sleeping 5, 10 or 20 s between them as in the order query, for at
            // most 275 s in all.
            int i = 0;
            do
            {
                if(i >= 20)
                {
                    break;
                }
                try
                {
                    // A failed request counts as an empty reply and is retried.
                    result = PayManager.netConfig.sendRequest(PayConfig.getPayResultUrl(), base64String);
                }
                catch(Exception exception1)
                {
                    result = "";
                    exception1.printStackTrace();
                }
                if(!PayHelper.isEmpty(result) && !"0".equals(result))
                {
                    break;
                }
                if(i < 5)
                {
                    Thread.sleep(5000L);
                }else if(i < 10)
                {
                    Thread.sleep(10000L);
                }else
                {
                    Thread.sleep(20000L);
                }
                i++;
            } while(true);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Always false; onPostExecute reads result instead.
        return false;
	}
	
	@Override
    protected void onPostExecute(Boolean boolean1)
    {
        try
        {
            // Cancelling first closes the dialog on every path, including the silent returns
            // below.
            if(progressDialog != null)
            {
                progressDialog.cancel();
            }
            // A reply still equal to "0" after all attempts is not blank, so it goes to parseXml.
            // That returns null for it, and the method ends without a callback.
            if(!PayHelper.isEmpty(result))
            {
                Document document = PayHelper.parseXml(result);
                if(document == null || document.getElementsByTagName("Result_Code") == null)
                {
                    return;
                }
                String resultCode = PayHelper.getNodeText(document.getElementsByTagName("Result_Code"));
                String resultString = PayHelper.getNodeText(document.getElementsByTagName("Result_String"));
                String resultMoney = PayHelper.getNodeText(document.getElementsByTagName("Result_money"));
                String allMoney = PayHelper.getNodeText(document.getElementsByTagName("All_money"));
                // The callback fires only when both the code and the message are present.
                if(!PayHelper.isEmpty(resultCode) && !PayHelper.isEmpty(resultString))
                {
                    if("success".equals(resultCode))
                    {
                        if(callback != null)
                        {
                        	callback.onPayResult(context,0, resultString, resultMoney, allMoney, orderNo, 1);
                        }
                    }else
                    if(callback != null)
                    {
                    	// A failure reports status 11 with zero amounts.
                    	callback.onPayResult(context,11, resultString, "0", "0", orderNo, 1);
                    }
                }
            }else
            {
                // A blank reply shows an info dialog, which needs context to be an Activity.
                PayHelper.showDialog(context, "", "", android.R.drawable.ic_dialog_info);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            if(progressDialog != null)
            {
                progressDialog.cancel();
            }
            PayHelper.showDialog(context, "", "", android.R.drawable.ic_dialog_info);
        }
    }
	    
	    @Override
    protected void onPreExecute()
    {
        // Dialog creation runs through the owner's handler rather than directly here.
        owner.handler.post(new ProgressRunnable(this));
        super.onPreExecute();
    }
}
