/*
 * Click handler for the radio activity's list: each position maps to one action, mostly starting
 * another activity and then applying the activity's transition. Positions 0 and 4, and any
 * position not listed, fall to the default case and do nothing.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.listen.RecordActivity;
import com.ixtenia.voaenglish.more.DonateRank;
import com.ixtenia.voaenglish.more.FeedConversation;
import com.ixtenia.voaenglish.more.GameCenter;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;

class RadioItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

	RadioItemClickListener2(EnglishRadio englishRadio) {
		radio = englishRadio;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 1:
			radio.startActivity(new Intent(radio, WordRecite.class));
			radio.applyTransition();
			break;

		case 2:
			radio.startActivity(new Intent(radio, VoaWord.class));
			radio.applyTransition();
			break;

		case 3:
			// The record screen is told type 1, and the feedback screen below is told type 3,
			// through the same "type" extra.
			radio.startActivity((new Intent(radio, RecordActivity.class))
					.putExtra("type", 1));
			radio.applyTransition();
			break;

		case 5:
			radio.startActivity((new Intent(radio, FeedConversation.class))
					.putExtra("type", 3));
			radio.applyTransition();
			break;

		case 6:
			radio.startActivity(new Intent(radio, DonateRank.class));
			radio.applyTransition();
			break;

		case 7:
			radio.startActivity(new Intent(radio, GameCenter.class));
			radio.applyTransition();
			break;
		case 8:

			// Position 8 launches the companion package if it is installed. Otherwise, with a
			// network connection, a confirm dialog offers its download, and with no connection
			// only a message is shown.
			if (GameCenter.isAppInstalled(radio, "com.ixtenia.ncenglish")) {
				GameCenter.launchApp(radio, "com.ixtenia.ncenglish");
			} else if (NetworkUtil.isConnected(radio)) {
				AppUtils.showConfirmDialog(radio,
						R.string.download_normal_english);
			} else {
				radio.showMessage("您的手机暂时没有网络连接!");
			}
			break;

		case 9:
			// Opens the store page for this app's own package through a market URI.
			AppUtils.openMarket(radio, "market://details?id="
					+ radio.getPackageName());
			break;

		default:

			break;
		}
	}

	final EnglishRadio radio;
}
