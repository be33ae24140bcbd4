/*
 * Dismiss handler that closes the dialog it is given; unlike the confirm listener it does not
 * check for null, so the dialog must be non-null.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.framework.widget.dialog.CustomDialog;
import com.ixtenia.framework.widget.dialog.DialogDismissListener;

class RadioDialogDismissListener implements DialogDismissListener {
	RadioDialogDismissListener(EnglishRadio englishRadio) {
		radio = englishRadio;
	}

	public void onDismiss(CustomDialog dialog) {
		dialog.dismiss();
	}

	final EnglishRadio radio;
}
