/*
 * Loads the records for RecordActivity's type and bean pid from dbOperate and stores them on the
 * activity. It then posts message 1 to handler14 when at least one record exists, or message 2
 * when there are none or the query throws.
 */
package com.ixtenia.voaenglish.listen;

class RecordLoadTask implements Runnable {
	final RecordActivity activity;

	RecordLoadTask(RecordActivity recordActivity) {
		this.activity = recordActivity;
	}

	@Override
	public void run() {
		try {
			activity.records = activity.dbOperate.getRecordInfo(activity.type,
					activity.bean.getPid());
			if (activity.records != null && activity.records.size() >= 1) {
				activity.handler14.sendEmptyMessage(1);
			} else {
				activity.handler14.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			activity.handler14.sendEmptyMessage(2);
		}
	}
}
