/*
 * Starts the refresh indicator, then calls requestGroups(false, 2), as LoadDataTask's fallback
 * also does.
 */
package com.ixtenia.voaenglish.listen;

class RefreshTask implements Runnable {

	final ActivityGroup group;

	RefreshTask(ActivityGroup group) {
		this.group = group;
	}

	@Override
	public void run() {
		group.refreshLayout
				.startRefresh();
		group.requestGroups(false,
				2);
	}
}
