/*
 * Opens the owner's speed popup on click, with no other effect.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ReciteStartClickListener implements View.OnClickListener {

  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteStartClickListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {
    owner.showSpeedPopup();
  }
}
