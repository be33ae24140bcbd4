/*
 * Called when its CustomDialog button is clicked, with that dialog passed in.
 */
package com.ixtenia.framework.widget.dialog;

public interface DialogDismissListener {
	public void onDismiss(CustomDialog dialog);
}
