/*
 * Flips the saved "auto_play" setting on each click and swaps the switch image to match, so the
 * image follows the value just stored.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class AutoPlayToggleListener2 implements View.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
  private final ImageView imageView;
  AutoPlayToggleListener2(com.ixtenia.voaenglish.listen.ModelWriteRead page, ImageView view){
    owner = page;
    imageView = view;
  }
  @Override
  public void onClick(View v) {
    try {
      // A missing setting counts as on, so the first click turns auto play off. Any exception in
      // the block is swallowed, so the image and the setting can be left unchanged.
      if (SettingsPrefs.getBoolean2("auto_play", true)) {
        imageView.setImageResource(R.drawable.switch_off);
        SettingsPrefs.setBoolean("auto_play", false);
      } else {
        imageView.setImageResource(R.drawable.switch_on);
        SettingsPrefs.setBoolean("auto_play", true);
      }

    } catch (Exception ignored) {
    }
  }
}
