/*
 * Upload callback. Both outcomes clear model.sending so another send can start; failure shows a
 * retry toast, and success passes the uploaded url to onUploaded.
 */
package com.ixtenia.voaenglish.listen;

import com.sdk.core.common.base.util.BaseException;
import com.zallario.sdk.core.internal.transfer.ProgressSource;
import com.zallario.sdk.core.internal.transfer.UploadListener;
import com.ixtenia.voaenglish.util.Logger;

class MessageSendListener implements UploadListener {

    final ModelFollowRead model;

	MessageSendListener(ModelFollowRead model) {
		this.model = model;
	}

	@Override
	public void onProgress(ProgressSource request) {

	}

	@Override
	public void onFailure(ProgressSource request, BaseException ex) {
		model.sending = false;
		model.showToast("发送失败,请重新点击发送试试! ");
	}

	@Override
	public void onSuccess(ProgressSource request) {
		// sending is cleared before onUploaded runs, so it stays cleared even if that call throws
		// and is reported through Logger.reportCrash.
		try {
			model.sending = false;
			model.onUploaded(request.getProgress().url);
		} catch (Exception e) {
			Logger.reportCrash(e);
		}
	}

}
