/*
 * Reports each share outcome as a toast through owner.showToast: cancelled, failed or succeeded.
 */
package com.ixtenia.voaenglish.util;

import java.util.HashMap;

class ShareListener implements cn.b.a.e_2 {

	final ShareDialogs owner;

	ShareListener(ShareDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void a(cn.b.a.c_2 source, int paramInt) {
		owner.showToast("分享取消");
	}

	@Override
	public void a(cn.b.a.c_2 source, int paramInt, Throwable paramThrowable) {
		try {
			// An error message containing "ClientNotExist" gets the install-client prompt instead
			// of the generic failure. A null message falls to the failure toast.
			if (paramThrowable.getMessage() != null && paramThrowable.getMessage().contains("ClientNotExist")) {
				owner.showToast("请先安装客户端");
			} else {
				owner.showToast("分享失败");
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void a(cn.b.a.c_2 source, int paramInt, HashMap<String, Object> paramHashMap) {
		owner.showToast("分享成功");
	}
}
