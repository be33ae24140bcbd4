/*
 * Outcome of a dialog: cancelled, or confirmed with a string result.
 */
package com.ixtenia.widget;

public interface DialogCallback
{
	public void onCancel();

	public void onConfirm(String result);
}
