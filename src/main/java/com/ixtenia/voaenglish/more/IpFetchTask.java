/*
 * Looks up a city name with DailyControl.getIPChina and stores it in the donation screen's city
 * field.
 */
package com.ixtenia.voaenglish.more;

import com.ixtenia.voaenglish.entity.DailyControl;

class IpFetchTask implements Runnable {

	final DonateAdd donateAdd;

	IpFetchTask(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void run() {
		try {
			donateAdd.city = DailyControl.getIPChina();
		} catch (Exception e) {
			donateAdd.city = "";
		}
	}

}
