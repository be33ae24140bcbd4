/*
 * Mirrors playback state on EnglishRadio. A PLAYING_CHANGED broadcast with is_playing true, which
 * is also the default when the extra is absent, shows playIcon and posts message 991 to
 * delayHandler. A false value hides playIcon, and other actions are ignored.
 */
package com.ixtenia.voaenglish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class PlayingChangedReceiver extends BroadcastReceiver {
  final EnglishRadio radio;

  public PlayingChangedReceiver(EnglishRadio radio) {
    this.radio = radio;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null action makes the string switch throw, and this catch absorbs that along with any view
    // error.
    try {
      String action = intent.getAction();
      switch (action) {
      case "example.ncenglish.action.PLAYING_CHANGED":
        boolean isPlaying = intent.getBooleanExtra("is_playing", true);
        if (isPlaying) {
        	this.radio.playIcon.setVisibility(View.VISIBLE);
			this.radio.delayHandler.sendEmptyMessage(991);
        } else {
			this.radio.playIcon.setVisibility(View.GONE);
        }
        break;
      default:
		  break;
      }
    } catch (Exception e) {
    }
  }
}
