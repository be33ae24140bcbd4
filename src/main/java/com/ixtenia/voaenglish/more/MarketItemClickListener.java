/*
 * Handles a choice in the pay dialog's list. Item 0 opens the store page for this app's own
 * package, and item 1 asks handler19 for message 3. Any other position only closes the dialog.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.util.AppUtils;

class MarketItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final DonateAdd donateAdd;

	MarketItemClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		try {
			if (position == 0) {
				try {
					AppUtils.openMarket(donateAdd,
							"market://details?id=" + donateAdd.getPackageName());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (position == 1) {
				try {
					donateAdd.handler19.sendEmptyMessage(3);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} finally {
			// Runs after either branch, even one that throws, so the dialog closes whatever was
			// chosen.
			donateAdd.payDialog.dismiss();
		}
	}
}
