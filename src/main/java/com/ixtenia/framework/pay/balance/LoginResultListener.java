/*
 * Receives a login outcome as a result code with the username and password used.
 */
package com.ixtenia.framework.pay.balance;

public interface LoginResultListener {
	void onResult(int resultCode, String username, String password);
}
