/*
 * Click listener tied to a RadioOnline; its onClick takes no action.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class RadioOnlineClickListener implements View.OnClickListener {
  final RadioOnline online;

  RadioOnlineClickListener(RadioOnline online) {
    this.online = online;
  }

  @Override
  public void onClick(View view) {
  }
}
