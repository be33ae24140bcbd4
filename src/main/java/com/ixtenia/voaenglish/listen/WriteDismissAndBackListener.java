/*
 * Closes the speed popup, if it is open, and then shows the exit dialog, so the two are not shown
 * together.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WriteDismissAndBackListener implements View.OnClickListener {
    final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
    WriteDismissAndBackListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
        owner = page;
    }

    @Override
    public void onClick(View v) {
        if (owner.speedPopup != null) {
            owner.speedPopup.dismiss();
        }
        owner.showExitDialog();
    }
}
