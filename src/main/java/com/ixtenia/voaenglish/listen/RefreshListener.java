/*
 * Pull-to-refresh reloads the groups by calling requestGroups with false and 2.
 */
package com.ixtenia.voaenglish.listen;

class RefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final ActivityGroup activity;

	RefreshListener(ActivityGroup activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestGroups(false, 2);
	}

}
