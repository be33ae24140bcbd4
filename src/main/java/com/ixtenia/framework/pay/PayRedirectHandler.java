package com.ixtenia.framework.pay;

import org.apache.http.impl.client.DefaultRedirectHandler;

/**
 * Keeps default redirect handling unchanged and only holds the PayUtils it was created with.
 */
class PayRedirectHandler extends DefaultRedirectHandler{

	final PayUtils client;
	
	PayRedirectHandler(PayUtils client){
		this.client = client;
	}
}
