/*
 * Opens the owner's speed popup on click, with no other effect.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WriteRefreshClickListener implements View.OnClickListener {

  final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
  WriteRefreshClickListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {

    owner.showSpeedPopup();

  }
}
