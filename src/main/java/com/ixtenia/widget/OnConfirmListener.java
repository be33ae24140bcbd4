/*
 * Callback interface declaring a single no-argument onConfirm method.
 */
package com.ixtenia.widget;

public interface OnConfirmListener {
	
	public void onConfirm();
	
}
