/*
 * Called on its CustomDialog button click, with the dialog typed as ActionDialog.
 */
package com.ixtenia.framework.widget.dialog;

public interface OnCancelClickListener {
	public void onClick(ActionDialog dialog);
}
