/*
 * Confirm handler for a download dialog: it closes the dialog when one is passed, then hands the
 * radio activity and the GameData to the ApkDownloader singleton to start the download.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.framework.widget.dialog.CustomDialog;
import com.ixtenia.framework.widget.dialog.DialogConfirmListener;
import com.ixtenia.voaenglish.more.ApkDownloader;
import com.ixtenia.voaenglish.more.GameData;

class RadioDialogConfirmListener implements DialogConfirmListener {

	RadioDialogConfirmListener(EnglishRadio englishRadio,
			final GameData data) {
		radio = englishRadio;
		this.data = data;
	}

	public void onConfirm(CustomDialog dialog) {
		if (dialog != null)
			dialog.dismiss();
		ApkDownloader.getInstance().initDownload(radio, data);
	}

	final EnglishRadio radio;
	private final GameData data;
}
