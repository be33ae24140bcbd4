/*
 * Click listener that calls onSecondaryAction on the EmptyLayout's emptyListener when one is set;
 * with no listener the click does nothing.
 */
package com.ixtenia.widget;

import android.view.View;

class EmptyPrimaryClickListener implements View.OnClickListener {

	final EmptyLayout emptyLayout;

	EmptyPrimaryClickListener(final EmptyLayout emptyLayout) {
		this.emptyLayout = emptyLayout;
	}

	@Override
	public void onClick(View v) {
		if (emptyLayout.emptyListener != null) {
			emptyLayout.emptyListener.onSecondaryAction();
		}
	}
}
