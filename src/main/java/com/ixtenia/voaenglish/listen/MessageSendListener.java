package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.util.Logger;

class MessageSendListener implements com.a.a.a.a.c.q_2 {

    final ModelFollowRead model;

	MessageSendListener(ModelFollowRead model) {
		this.model = model;
	}

	@Override
	public void a(com.a.a.a.a.c.x request) {

	}

	@Override
	public void a(com.a.a.a.a.c.x request, com.a.a.a.a.e.i_2 ex) {
		// Clears sending so the user can tap send again.
		model.sending = false;
		model.showToast("发送失败,请重新点击发送试试! ");
	}

	@Override
	public void b(com.a.a.a.a.c.x request) {
		try {
			// sending is cleared first; exceptions from onUploaded are reported, not thrown.
			model.sending = false;
			model.onUploaded(request.b().a);
		} catch (Exception e) {
			Logger.reportCrash(e);
		}
	}

}
