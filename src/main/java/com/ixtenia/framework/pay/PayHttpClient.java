/*
 * Sends HTTP requests through PayUtils.request and returns the response body as text. It returns
 * null when there is no response or when any exception is caught and printed.
 */
package com.ixtenia.framework.pay;

import android.content.Context;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

public class PayHttpClient {

	private boolean enabled = false;

	/**
	 * Null when the no-argument constructor is used; it is passed unchanged to each PayUtils
	 * instance.
	 */
	private Context context;
	
	public static String baseUrl = "";
	
	public PayHttpClient(){}
	public PayHttpClient(Context context) {
		this.context = context;
	}

	/** 
	 * 拼接地址后发起请求，返回响应内容；无响应或出错时返回 null
	 * @param baseUrl
	 * @param body
	 * @return
	 */
	public String sendRequest(String baseUrl,String body){
		try {
			// The body is appended to baseUrl as is, so it must already carry any separator or
			// query marks it needs.
			String url =  baseUrl + body;
			ArrayList params = new ArrayList(); 
			PayUtils mSpayUtils = new PayUtils(context);  
			// The first element of the request result is the response, and no entity is sent
			// because the third argument is null.
			HttpResponse  response = (HttpResponse) mSpayUtils.request(url, params, null )[0];
			if(response != null){
				return EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * POST请求，body作为请求体；无响应或出错时返回 null
	 */
	public String httpPost(String url, String body) {
		try {
			PayUtils mSpayUtils = new PayUtils(context);
			// The body is encoded as UTF-8 and sent as the request entity, with an empty parameter
			// list.
			Object[] result = mSpayUtils.request(url, new ArrayList(), new ByteArrayEntity(body.getBytes("UTF-8")));
			// A null result array is treated the same as no response.
			HttpResponse response = result == null ? null : (HttpResponse) result[0];
			if (response != null) {
				return EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
