/*
 * Called when its CustomDialog button is clicked, with that dialog passed in.
 */
package com.ixtenia.framework.widget.dialog;

public interface DialogConfirmListener {
	public void onConfirm(CustomDialog dialog);
}
