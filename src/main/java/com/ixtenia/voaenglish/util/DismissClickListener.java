/*
 * Click handler that dismisses the owner ShareDialogs' dialog, and does nothing when that dialog
 * is null.
 */
package com.ixtenia.voaenglish.util;

import android.view.View;

/**
 * 关闭事件
 * 
 */
class DismissClickListener implements View.OnClickListener {
	
	final ShareDialogs owner;

	DismissClickListener(ShareDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
	}
}
