package com.ixtenia.voaenglish.listen;

import android.util.SparseBooleanArray;

/**
 * Loads listen_store records and posts 1 when there are any. It posts 2 when there are none or an
 * error occurs.
 */
class CollectLoader implements Runnable {

	final CollectActivity activity;

	CollectLoader(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.records = activity.dbOperate
					.getCollectInfo(
							"listen_store", 0);
			if (activity.records != null
					&& activity.records.size() >= 1) {
				// One false flag per record index keeps checkedItems aligned with records.
				activity.checkedItems = new SparseBooleanArray(
						activity.records.size());
				for (int i = 0; i < activity.records
						.size(); i++)
					activity.checkedItems.put(i,
							false);

				activity.handler11
						.sendEmptyMessage(1);
				return;
			} else {
				activity.handler11
						.sendEmptyMessage(2);
				return;
			}
		} catch (Exception e) {
			activity.handler11
					.sendEmptyMessage(2);
		}
	}
}
