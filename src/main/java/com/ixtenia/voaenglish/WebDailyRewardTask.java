/*
 * Runnable that calls DailyControl.addMoney with 1 and the web activity's adBean object id,
 * discarding any exception, including one from a null adBean.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.DailyControl;

class WebDailyRewardTask implements Runnable {

	WebDailyRewardTask(CommonWeb commonWeb) {
		web = commonWeb;
	}

	public void run() {
		try {
			DailyControl.addMoney(1, web.adBean.getObjectId());
		} catch (Exception e) {
		}
	}

	final CommonWeb web;
}
