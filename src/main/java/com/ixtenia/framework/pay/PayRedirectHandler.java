/*
 * Redirect handler with default HttpClient behaviour that keeps a reference to a PayHelper.
 */
package com.ixtenia.framework.pay;

import org.apache.http.impl.client.DefaultRedirectHandler;

class PayRedirectHandler extends DefaultRedirectHandler{

	final PayHelper client;
	
	PayRedirectHandler(PayHelper client){
		this.client = client;
	}
}
