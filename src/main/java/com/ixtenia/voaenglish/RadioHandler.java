/*
 * Handler on the radio activity for two message codes: 991 turns the play icon into a running
 * loading animation, and 1 opens the donate dialog.
 */
package com.ixtenia.voaenglish;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.util.AppConstants;

class RadioHandler extends Handler {

	RadioHandler(EnglishRadio englishRadio) {
		radio = englishRadio;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 991:
			// The animation starts only if the icon is already visible or the shared showPlayIcon
			// flag is 1. In the flag case the icon is made visible and the flag reset to 0, so
			// later 991 messages depend on visibility alone.
			if (radio.playIcon.getVisibility() == View.VISIBLE
					|| AppConstants.showPlayIcon == 1) {
				if (AppConstants.showPlayIcon == 1) {
					radio.playIcon.setVisibility(View.VISIBLE);
					AppConstants.showPlayIcon = 0;
				}
				radio.playIcon
						.setImageResource(R.anim.widget_voa_blue_loading_anim);
				radio.loadingAnimation = (AnimationDrawable) radio.playIcon
						.getDrawable();
				radio.loadingAnimation.start();
			}
			break;
		case 1:
			radio.showDonateDialog();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	final EnglishRadio radio;
}
