/*
 * Background job that reads "listen_collect" records from the database into MenuFragment.records.
 * It posts 1 to the fragment's handler when any exist, and 2 when there are none or the read
 * fails.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.entity.DBOperate;

class LoadCollectTask implements Runnable {
	final MenuFragment owner;

	LoadCollectTask(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	public void run() {
		try {
			owner.records = new DBOperate().getCollectInfo("listen_collect", 1);
			if (owner.records == null || owner.records.size() < 1) {
				owner.handler.sendEmptyMessage(2);
			} else {
				owner.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			owner.handler.sendEmptyMessage(2);
		}
	}
}
