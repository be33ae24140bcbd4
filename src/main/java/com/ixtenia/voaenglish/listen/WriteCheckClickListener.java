/*
 * Opens the owner's write-mode dialog on click, with no other effect.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WriteCheckClickListener implements View.OnClickListener {

  final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
  WriteCheckClickListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {
    owner.showWriteModeDialog();
  }
}
