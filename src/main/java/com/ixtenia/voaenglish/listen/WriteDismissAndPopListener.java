/*
 * Closes the speed popup, if it is open, and then shows the follow-times dialog.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WriteDismissAndPopListener implements View.OnClickListener {

	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	WriteDismissAndPopListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
		owner = page;
	}
	@Override
	public void onClick(View v) {

		if (owner.speedPopup != null) {
			owner.speedPopup.dismiss();
		}
		owner.showFollowTimesDialog();
	}
}
