/*
 * Calls the owner's showZhenDialog on click, with no other effect.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ReciteStopClickListener implements View.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  ReciteStopClickListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {
    owner.showZhenDialog();
  }

}
