/*
 * Closes the speed popup, if it is open, and then calls oneLineGap on the owner.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WriteDismissAndOneLineGapListener implements View.OnClickListener {

	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	WriteDismissAndOneLineGapListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
		owner = page;
	}
	@Override
	public void onClick(View v) {
		if (owner.speedPopup != null) {
			owner.speedPopup.dismiss();
		}
		owner.oneLineGap();
	}
}
