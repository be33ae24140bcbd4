/*
 * Click listener that opens the network settings through NetworkUtil, using the context held by
 * the given EmptyLayout.
 */
package com.ixtenia.widget;

import android.view.View;

import com.ixtenia.voaenglish.util.NetworkUtil;

class EmptyNetworkClickListener implements View.OnClickListener {

	final EmptyLayout emptyLayout;

	EmptyNetworkClickListener(final EmptyLayout emptyLayout) {
		this.emptyLayout = emptyLayout;
	}

	@Override
	public void onClick(View v) {
		NetworkUtil.openNetworkSettings(emptyLayout.context);
	}
}
