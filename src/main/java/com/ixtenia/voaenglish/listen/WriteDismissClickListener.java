/*
 * Closes the speed popup, if it is open, and then shows the play-mode dialog.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WriteDismissClickListener implements View.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
  WriteDismissClickListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {
    if (owner.speedPopup != null) {
      owner.speedPopup.dismiss();
    }
    owner.showPlayModeDialog();
  }
}
