package com.ixtenia.framework.widget.dialog;

import android.content.Context;

/**
 * The same dialog as {@link CustomDialog}, used with OnConfirmClickListener/OnCancelClickListener buttons.
 */
public class OnDialogDismissHandle extends CustomDialog {

	public OnDialogDismissHandle(Context context) {
		super(context);
	}
}
